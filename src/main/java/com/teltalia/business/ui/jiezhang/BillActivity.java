package com.teltalia.business.ui.jiezhang;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalia.business.R;
import com.teltalia.business.zxing.encoding.QrCodeEncoder;
import com.yx.ui.base.widgets.CustomTitleActivity;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.base.widgets.TitleBarIcon;
import com.yx.ui.widget.LoadingAnimDialog;

/**
 * Shows a created product's title, description and price, plus a QR code encoding a scan link
 * built from the product id.
 */
public class BillActivity extends CustomTitleActivity {

    private static String TAG = BillActivity.class.getSimpleName();
    private TextView titleView = null;
    private TextView descriptionView = null;
    private TextView priceView = null;

    private ImageView qrImageView = null;
    private String productId = "";
    private String productTitle = "";
    private String productDescription = "";
    private String productPrice = "";

    /**
     * These defaults are overwritten in readBillExtras by the width_qr and height_qr dimensions before
     * the QR code is encoded.
     */
    private int qrWidth = 240;
    private int qrHeight = 320;
    private String scanPath = "scan/product";
    private LoadingAnimDialog loadingDialog;

    private View.OnClickListener backClickListener = new BillFinishListener(this);

    /**
     * Reads the QR code size and the bill data passed in the intent.
     */
    private void readBillExtras() {
        qrWidth = getResources().getDimensionPixelSize(R.dimen.width_qr);
        qrHeight = getResources().getDimensionPixelSize(R.dimen.height_qr);
        try {
            Intent intent = getIntent();
            if (intent != null) {
                // getStringExtra returns null for a missing key, so these fields can end up null
                // even though they start as empty strings.
                this.productId = intent.getStringExtra("id");
                this.productTitle = intent.getStringExtra("title");
                this.productDescription = intent.getStringExtra("description");
                this.productPrice = intent.getStringExtra("price");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes the views.
     */
    private void initViews() {
        setTitleBarVisible(true);
        setupTitleBar();
        titleView = (TextView) findViewById(R.id.name_textview);
        descriptionView = (TextView) findViewById(R.id.desc_textview);
        priceView = (TextView) findViewById(R.id.price_textview);
        qrImageView = (ImageView) findViewById(R.id.qrimageview);
        titleView.setText(productTitle);
        descriptionView.setText(productDescription);
        priceView.setText(productPrice);

        // String concatenation turns a null productId into the text "null" in the query.
        String url = "http://app.carservice.example/v1.0/enduser/" + scanPath + "?productid=" + productId;
        // The size comes from the dimension resources read in readBillExtras, not from the field
        // initializers.
        Bitmap bitmap = QrCodeEncoder.encode(url, qrWidth, qrHeight);
        qrImageView.setImageBitmap(bitmap);
    }

    /**
     * Sets up the Title Bar configuration.
     */
    private void setupTitleBar() {
        setTitleOption(new TitleBarBuilder().setLeftIcon(TitleBarIcon.LEFT_ICON_BACK.getIconResId())
                .setTitle(getResources().getString(R.string.text_scanner_page))
                .setRightText(getResources().getString(R.string.text_complete))
                .setLeftClickListener(this.backClickListener).build());
    }

    private void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingAnimDialog(getHostActivity());
        }
        loadingDialog.setMessage("玩命加载中...");
        loadingDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // readBillExtras only reads resources and extras, so it can run before setContentView.
        // initViews looks views up by id, so it must come after.
        readBillExtras();
        setContentView(R.layout.activity_jiezhang_bill);

        initViews();
    }
}
