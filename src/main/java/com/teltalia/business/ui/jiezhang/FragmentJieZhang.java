/*
 * Checkout form where the user enters a name, a service category and an amount to create an order,
 * then moves on to the bill page for it. A click on the submit button validates the three fields,
 * shows a loading dialog and calls createProduct with a CustomizedOrderCallback. That callback
 * dismisses the dialog and, on a parsed result, posts message 1 to resultHandler.
 * FragmentResultHandler then calls openBillActivity, which starts BillActivity with the order's
 * id, title, description and price. The title bar's left button finishes the host activity through
 * FragmentBackListener.
 */
package com.teltalia.business.ui.jiezhang;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.teltalia.business.R;
import com.yx.ikantu.net.ApiService;
import com.yx.ikantu.net.bean.data.CustomizedOrderRsp;
import com.yx.ui.base.widgets.CustomTitleFragment;
import com.yx.ui.base.widgets.TitleBarBuilder;
import com.yx.ui.widget.LoadingAnimDialog;
import com.yx.util.ToastUtil;

public class FragmentJieZhang extends CustomTitleFragment implements View.OnClickListener {

    private static final String TAG = "JieZhangFragment";
    /**
     * Same value as the literal message code that CustomizedOrderCallback sends and
     * FragmentResultHandler matches.
     */
    private static final int MSG_ORDER_RESULT = 1;

    private LoadingAnimDialog loadingDialog;
    private EditText nameEdit;
    private EditText amountEdit;
    private EditText categoryEdit;
    private Button submitButton;

    private View.OnClickListener backClickListener = new FragmentBackListener(this);

    /**
     * Package-private so CustomizedOrderCallback can post the parsed order to it; the Handler is
     * bound to the looper of the thread that constructs the fragment.
     */
    Handler resultHandler = new FragmentResultHandler(this);

    /**
     * Validates the input and sends the order to the server.
     */
    private void submitOrder() {
        String name = nameEdit.getText().toString();
        String category = categoryEdit.getText().toString();
        String amount = amountEdit.getText().toString();
        // Checks run in the order name, category, amount; only the first empty field gets a toast,
        // and nothing is sent. Note that createProduct takes the amount before the category.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(getActivity(), "请输入名称");
        } else if (TextUtils.isEmpty(category)) {
            ToastUtil.showToast(getActivity(), "请输入服务类别");
        } else if (TextUtils.isEmpty(amount)) {
            ToastUtil.showToast(getActivity(), "请输入金额");
        } else {
            // CustomizedOrderCallback dismisses this dialog in each of its callbacks.
            showLoading();
            ApiService.getInstance().createProduct(name, amount, category, new CustomizedOrderCallback(this, CustomizedOrderRsp.class));
        }
    }

    /**
     * Initializes the view.
     *
     * @param view the view
     */
    private void bindViews(View view) {
        nameEdit = (EditText) view.findViewById(R.id.goods_edittext);
        amountEdit = (EditText) view.findViewById(R.id.amount_edittext);
        categoryEdit = (EditText) view.findViewById(R.id.category_edittext);
        submitButton = (Button) view.findViewById(R.id.customized_submit);
        submitButton.setOnClickListener(this);
    }

    /**
     * Opens the bill page for the created order.
     *
     * @param rsp the resp object
     */
    void openBillActivity(CustomizedOrderRsp rsp) {
        // A null response opens nothing. The extra keys match the ones BillActivity reads, such as
        // the price string it shows in its price view.
        if (rsp != null) {
            Intent intent = new Intent(getActivity(), BillActivity.class);
            intent.putExtra("id", rsp.getId());
            intent.putExtra("title", rsp.getTitle());
            intent.putExtra("description", rsp.getDesciption());
            intent.putExtra("price", rsp.getPrice());
            getActivity().startActivity(intent);
        }
    }


    private void initTitleBar() {
        setTitleOption(new TitleBarBuilder()
                .setTitle("结账")
                .setLeftClickListener(backClickListener).build());
    }

    final void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    private void showLoading() {
        // The dialog is created once and reused for later submits.
        if (loadingDialog == null) {
            loadingDialog = new LoadingAnimDialog(getActivity());
        }
        loadingDialog.setMessage("玩命加载中...");
        loadingDialog.show();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied;
        // the title bar is set before the fields are bound.
        View view = inflater.inflate(R.layout.fragment_jiezhang_creation, null);
        initTitleBar();
        bindViews(view);
        return view;
    }

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customized_submit:
                this.submitOrder();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
