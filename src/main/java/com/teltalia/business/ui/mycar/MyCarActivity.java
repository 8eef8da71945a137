/*
 * Add-car screen: it collects a plate prefix and number, car name, engine and frame number, and a
 * date, and SaveCarClickListener sends them to the server. onCreate stores the activity in the
 * static instance, which listeners and callbacks later finish, and then wires each field to its
 * listener. Static helpers here also serve other screens: getAllCars and the getFirst methods read
 * MyCarRepository. When the store is empty, the getFirst methods ask the server through
 * loadCarsFromServer, whose LoadCarsCallback fills the table and sets carsLoaded.
 */
package com.teltalia.business.ui.mycar;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.avast.android.dialogs.fragment.DatePickerDialogFragment;
import com.teltalia.business.R;
import com.teltalia.business.YxApplication;
import com.teltalia.business.db.MyCar;
import com.teltalia.business.db.ext.YxDatabaseSession;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.MyCarDataRsp;
import com.yx.ui.base.widgets.BaseActivity;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyCarActivity extends CustomTitleActivity implements com.avast.android.dialogs.a.a_2,
        com.avast.android.dialogs.a.g {

    /**
     * Request code passed to the date picker; the a and b callbacks act only when they receive
     * this code.
     */
    private static final int DATE_PICKER_REQUEST = 1;

    /**
     * Id sent with every fetchMyCars call made from this class.
     */
    private static String defaultId = "0";

    private TextView dateView;

    private Button saveButton;

    EditText frameNumberEdit;

    EditText carnameEdit;

    EditText engineEdit;

    EditText plateNumberEdit;

    TextView platePrefixView;

    /**
     * Created anew by showProgress on each save and dismissed by AddCarCallback or
     * AddCarFinishRunnable; it is null until the first save.
     */
    ProgressDialog progressDialog;

    /**
     * Set by LoadCarsCallback, true after a parsed reply and false after a failure or string
     * reply. It starts false, so before any reply the getFirst fallbacks return null.
     */
    static boolean carsLoaded = false;

    /**
     * Shared scratch list for the getFirst methods; each call clears it and refills it from the
     * repository before reading element 0, so its contents last only until the next call.
     */
    private static List<MyCar> cachedCars = new ArrayList<MyCar>();

    /**
     * Most recently created MyCarActivity, set in onCreate; BackClickListener and
     * AddCarFinishRunnable finish the screen through it.
     */
    static BaseActivity instance;

    private View.OnClickListener backListener = new BackClickListener(this);

    /**
     * Field names and view ids differ: plateNumberEdit comes from chejiaEdit, frameNumberEdit from
     * fadongjiEdit and carnameEdit from cheshenEdit. This must run after setContentView, because
     * findViewById returns null before a layout is set.
     */
    private void initViews() {
        dateView = (TextView) this.findViewById(R.id.datepicker);
        saveButton = (Button) this.findViewById(R.id.mycar_save);
        plateNumberEdit = (EditText) this.findViewById(R.id.chejiaEdit);
        frameNumberEdit = (EditText) this.findViewById(R.id.fadongjiEdit);
        carnameEdit = (EditText) this.findViewById(R.id.cheshenEdit);
        engineEdit = (EditText) this.findViewById(R.id.engineEdit);
        platePrefixView = (TextView) this.findViewById(R.id.paiEdit);
        dateView.setOnClickListener(new DatePickerClickListener(this));
        platePrefixView.setOnClickListener(new PlatePopupClickListener(this));
        plateNumberEdit.setOnClickListener(new ChejiaClickListener(this));
        frameNumberEdit.setOnClickListener(new FadongjiClickListener(this));
        carnameEdit.setOnClickListener(new CarnameClickListener(this));
        engineEdit.setOnClickListener(new EngineClickListener(this));
        saveButton.setOnClickListener(new SaveCarClickListener(this));
    }

    /**
     * Wraps a single MyCar built from the arguments in a one-element list and writes it with
     * insertInTx.
     */
    private void insertCar(String id, String pai, String carname, String chejia, String fadongji) {
        List<MyCar> cars = new ArrayList<MyCar>();
        MyCar newCar = new MyCar();
        newCar.setId(id);
        newCar.setPai(pai);
        newCar.setCarname(carname);
        newCar.setChejia(chejia);
        newCar.setFadongji(fadongji);
        cars.add(newCar);
        YxDatabaseSession.getInstance(YxApplication.getInstance()).getMyCarDao().insertInTx(cars);
    }

    // Starts loading the car list from the server and returns the last known load result.
    public static boolean loadCarsFromServer() {
        ApiService.getInstance().fetchMyCars(defaultId, new LoadCarsCallback(MyCarDataRsp.class));
        return carsLoaded;
    }

    /**
     * Returns the first stored car's pai, reading element 0 directly when the store is not empty.
     * With an empty store it starts a server fetch and re-reads the repository only if
     * loadCarsFromServer returns true. It returns null when the flag is false or the second read
     * also finds no car. MyCarMainActivity treats a non-null result as proof that a car exists.
     */
    public static String getFirstPai() {
        cachedCars.clear();
        cachedCars.addAll(MyCarRepository.getAllCars());
        if (cachedCars.size() != 0) {
            return cachedCars.get(0).getPai();
        } else {
            boolean result = loadCarsFromServer();
            if (result) {
                cachedCars.clear();
                cachedCars.addAll(MyCarRepository.getAllCars());
                if (cachedCars.size() != 0) {
                    return cachedCars.get(0).getPai();
                }
            }

        }
        return null;
    }

    /**
     * Returns a new list holding the repository's cars, separate from cachedCars, so callers may
     * change it freely.
     */
    public static List<MyCar> getAllCars() {
        List<MyCar> cars = new ArrayList<MyCar>();
        cars.clear();
        cars.addAll(MyCarRepository.getAllCars());
        return cars;
    }

    /**
     * Same lookup and server fallback as getFirstPai, but returns the first car's carname, or
     * null.
     */
    public static String getFirstCarname() {
        cachedCars.clear();
        cachedCars.addAll(MyCarRepository.getAllCars());
        if (cachedCars.size() != 0) {
            return cachedCars.get(0).getCarname();
        } else {
            boolean result = loadCarsFromServer();
            if (result) {
                cachedCars.clear();
                cachedCars.addAll(MyCarRepository.getAllCars());
                if (cachedCars.size() != 0) {
                    return cachedCars.get(0).getCarname();
                }
            }

        }
        return null;
    }

    /**
     * Same lookup and server fallback as getFirstPai, but returns the first car's fadongji, or
     * null.
     */
    public static String getFirstFadongji() {
        cachedCars.clear();
        cachedCars.addAll(MyCarRepository.getAllCars());
        if (cachedCars.size() != 0) {
            return cachedCars.get(0).getFadongji();
        } else {
            boolean result = loadCarsFromServer();
            if (result) {
                cachedCars.clear();
                cachedCars.addAll(MyCarRepository.getAllCars());
                if (cachedCars.size() != 0) {
                    return cachedCars.get(0).getFadongji();
                }
            }

        }
        return null;
    }

    /**
     * Same lookup and server fallback as getFirstPai, but returns the first car's chejia, or null.
     */
    public static String getFirstChejia() {
        cachedCars.clear();
        cachedCars.addAll(MyCarRepository.getAllCars());
        if (cachedCars.size() != 0) {
            return cachedCars.get(0).getChejia();
        } else {
            boolean result = loadCarsFromServer();
            if (result) {
                cachedCars.clear();
                cachedCars.addAll(MyCarRepository.getAllCars());
                if (cachedCars.size() != 0) {
                    return cachedCars.get(0).getChejia();
                }
            }

        }
        return null;
    }

    private void setupTitleBar() {
        this.setTitleOption(new TitleBarBuilder()
                .setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
                .setTitle("我的爱车").setLeftClickListener(backListener)
                .setRightText("返回").build());
    }

    /**
     * Shows a spinner dialog with setCancelable(false), so the back key cannot close it and the
     * screen stays blocked until a callback dismisses it. Each call replaces progressDialog with a
     * new dialog.
     */
    final void showProgress() {
        progressDialog = new ProgressDialog(getHostActivity());
        progressDialog.setMessage("请稍候...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

    @Override
    public void a(int requestCode) {
        switch (requestCode) {
            case DATE_PICKER_REQUEST:
                Toast.makeText(this, "Date picker cancelled", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }

    @Override
    public void a(int requestCode, Date selectedDate) {
        if (requestCode == DATE_PICKER_REQUEST) {
            DateFormat df = DateFormat.getDateTimeInstance();
            String msg = "" + "Success! " + df.format(selectedDate);
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            dateView.setText(df.format(selectedDate));
        }
    }

    @Override
    public void b(int requestCode, Date selectedDate) {
        if (requestCode == DATE_PICKER_REQUEST) {
            DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
            String msg = "Date " + "Cancelled " + df.format(selectedDate);
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes today's date, the platform ok and cancel string ids and DATE_PICKER_REQUEST to the
     * dialog fragment call chain; the a and b callbacks above check that request code.
     */
    public void showDatePicker() {
        DatePickerDialogFragment.a(this, getSupportFragmentManager())
                .a(new Date()).c(android.R.string.ok).d(android.R.string.cancel).a(DATE_PICKER_REQUEST)
                .c();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the static instance each time the screen is created, so finishing through it
        // closes the most recently created add screen.
        instance = this;
        setContentView(R.layout.mycar);
        setupTitleBar();

        initViews();
    }

}
