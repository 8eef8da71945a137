/*
 * Drives the car screens against the test backend, which every test starts on a fresh database. A
 * car typed into MyCarActivity must reach MyCarRepository with each input in its matching field
 * and must appear in MyCarMainActivity's list. Incomplete input must be refused before any
 * progress dialog opens, and a picked date must be shown. Editing a listed car must change it in
 * place, and an empty list must hand over to the add screen. Stored cars are looked up through
 * stored, which accepts either a plate or an id.
 */
package com.teltalia.business.ui.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.db.MyCar;

import java.text.DateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.FreshShop;

/** My cars: add on MyCarActivity, list on MyCarMainActivity, edit on MyCarDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyCarTest {

    @Before
    public void setUp() throws Exception {
        Backend.freshDatabase();
        Backend.start();
        // carsLoaded is static and editedCarIsUpdatedNotDeleted waits for it to turn true, so
        // clearing it here keeps that wait from passing on a value set before the test began.
        MyCarActivity.carsLoaded = false;
    }

    /**
     * Returns the first repository car whose plate or id equals the key, or null when none does;
     * the add test looks up by plate and the edit test by the carid extra.
     */
    private static MyCar stored(String pai) {
        for (MyCar car : MyCarRepository.getAllCars()) {
            if (pai.equals(car.getPai()) || pai.equals(car.getId())) {
                return car;
            }
        }
        return null;
    }

    private static String rowText(ListView list, int position, int id) {
        // A null convert view makes the adapter inflate a fresh row, so the text can be read
        // without the list being laid out.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addedCarIsListedWithItsFieldsInTheirSlots() {
        FreshShop.logInShop();
        MyCarActivity add = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        // The plate field starts with 京, and the text typed into chejiaEdit completes the plate,
        // so the saved car is found under 京B77777.
        assertEquals("京", ((TextView) add.findViewById(R.id.paiEdit)).getText().toString());
        ((EditText) add.findViewById(R.id.chejiaEdit)).setText("B77777");
        ((EditText) add.findViewById(R.id.fadongjiEdit)).setText("LSVFRAME9");
        ((EditText) add.findViewById(R.id.engineEdit)).setText("E7070");
        ((EditText) add.findViewById(R.id.cheshenEdit)).setText("Polo");
        add.findViewById(R.id.mycar_save).performClick();
        // Saving completes later, so the test waits until the car is stored and the add screen is
        // finishing.
        Backend.waitFor(100, () -> stored("京B77777") != null && add.isFinishing());
        MyCar car = stored("京B77777");
        // The inputs land in differently named slots: fadongjiEdit's text is stored as chejia,
        // engineEdit's as fadongji and cheshenEdit's as carname.
        assertEquals("LSVFRAME9", car.getChejia());
        assertEquals("E7070", car.getFadongji());
        assertEquals("Polo", car.getCarname());

        MyCarMainActivity main = Robolectric.buildActivity(MyCarMainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.carList);
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Keeps the last matching position and stays -1 when none matches, so the assertion
            // below fails with "not listed" instead of an index error.
            row = rowText(list, i, R.id.pai).equals("京B77777") ? i : row;
        }
        assertTrue("not listed", row >= 0);
        assertEquals("Polo", rowText(list, row, R.id.carname));
    }

    @Test
    public void carWithMissingFieldsIsNotSent() {
        MyCarActivity add = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.chejiaEdit)).setText("B1");
        ((EditText) add.findViewById(R.id.engineEdit)).setText("E1");
        add.findViewById(R.id.mycar_save).performClick();
        // Only chejia and engine were filled, so the save must stop at the toast with
        // progressDialog still null.
        assertEquals("请完善您的车辆信息", ShadowToast.getTextOfLatestToast());
        assertEquals(null, add.progressDialog);
    }

    @Test
    public void pickedDateIsShown() {
        MyCarActivity add = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        add.findViewById(R.id.datepicker).performClick();
        // Idling the main looper lets the dialog opened by the click become the latest dialog
        // before it is fetched.
        ShadowLooper.idleMainLooper();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(2026, Calendar.MAY, 4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Only the date part of this Calendar is formatted, and startsWith allows the screen to
        // show more text after the default-locale date.
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.MAY, 4);
        String shown = ((TextView) add.findViewById(R.id.datepicker)).getText().toString();
        assertTrue(shown, shown.startsWith(DateFormat.getDateInstance().format(day.getTime())));
    }

    @Test
    public void editedCarIsUpdatedNotDeleted() {
        FreshShop.logInShop();
        MyCarActivity.loadCarsFromServer();
        Backend.waitFor(100, () -> MyCarActivity.carsLoaded);
        // The count after loading is the baseline that an added or removed car would change.
        int count = MyCarRepository.getAllCars().size();
        MyCarMainActivity main = Robolectric.buildActivity(MyCarMainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.carList);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MyCarDetailActivity.class.getName(), opened.getComponent().getClassName());
        String id = opened.getStringExtra("carid");
        MyCarDetailActivity detail = Robolectric.buildActivity(MyCarDetailActivity.class, opened).setup().get();
        ((EditText) detail.findViewById(R.id.detail_cheshenEdit)).setText("朗逸 2027");
        ((EditText) detail.findViewById(R.id.detail_engineEdit)).setText("ENG-NEW");
        detail.findViewById(R.id.detail_save).performClick();
        // The wait needs the new name on the car with the same id; an unchanged count and an
        // untouched chejia then show the car was updated in place.
        Backend.waitFor(100, () -> detail.isFinishing() && stored(id) != null && "朗逸 2027".equals(stored(id).getCarname()));
        assertEquals(count, MyCarRepository.getAllCars().size());
        assertEquals("ENG-NEW", stored(id).getFadongji());
        assertEquals(opened.getStringExtra("chejia"), stored(id).getChejia());
    }

    @Test
    public void withNoCarTheListOpensTheAddPageAndCloses() {
        MyCarMainActivity main = Robolectric.buildActivity(MyCarMainActivity.class).setup().get();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(MyCarActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // With no cars the list screen starts the add screen and finishes, and carList is not in
        // its hierarchy.
        assertEquals(null, main.findViewById(R.id.carList));
    }
}
