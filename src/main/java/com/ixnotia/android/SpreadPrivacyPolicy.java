/*
 * Dialog that shows the privacy policy page in an embedded WebView, taking the URL from the
 * manifest meta-data key PrivacyPolicy_URL. The close button, back key, dismiss and hidePP all
 * call UISupport to hide the system UI again before the dialog goes away.
 */
package com.ixnotia.android;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.huoyu.mergecard.nearme.gamecenter.R;
import com.tinypiece.android.common.app.FAppUtil;
import com.tinypiece.android.common.support.UISupport;

public class SpreadPrivacyPolicy extends Dialog{
	protected Context context;
	protected WebView ppWebView;
	protected static final String PrivacyPolicy_URL_META_DATA_KEY = "PrivacyPolicy_URL";
	private  Window window = null;
	
	public SpreadPrivacyPolicy(Context context)
	{
		super(context, R.style.spread_dialog);
		this.context = context;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spread_privacy_policy);
        // Cancelable, so the back key closes it as well as the close button.
        setCancelable(true);
        Button btn = findViewById(R.id.pp_close_button);
        btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

        TextView title = findViewById(R.id.pp_title_textview);
        title.setText(R.string.privacy_policy);
        
        ppWebView = findViewById(R.id.ppWebView);
        String pp_url = FAppUtil.getMetaData(context, PrivacyPolicy_URL_META_DATA_KEY);
        ppWebView.loadUrl(pp_url); 
        ppWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 使用自己的WebView组件来响应Url加载事件，而不是使用默认浏览器器加载页面
                view.loadUrl(url);
                // 相应完成返回true
                return true;
            }
        });
    }
	public void onBackPressed() {
        UISupport.getInstance().hideSystemUI();
        super.onBackPressed();
    }
	
	public void dismiss() {
		UISupport.getInstance().hideSystemUI();
        super.dismiss();
    }
	
	/**
	 * Stores the window before showing; the first show() is what runs onCreate and loads the page.
	 */
	public void showPP()
	{
		window = getWindow();
        this.show();
	}
	
	public void hidePP()
	{
		UISupport.getInstance().hideSystemUI();
	    // hide() keeps the dialog and its loaded page for a later show, unlike dismiss.
	    this.hide();
	}
	
	/**
	 * Creates a new dialog on each call, so the page is loaded again every time.
	 */
	static public void showPrivacyPolicy(Context context)
	{
		(new SpreadPrivacyPolicy(context)).showPP();
	}
	
}
