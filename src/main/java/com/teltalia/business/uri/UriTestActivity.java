/*
 * Shows a debug list of sample URIs; tapping a row passes its string to UriManager.openUri through
 * UriTestItemClickListener, which reads the same uris list by position. onCreate fills the list
 * before building the ArrayAdapter over it, so list order is row order.
 */
package com.teltalia.business.uri;

import com.teltalia.business.R;
import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

public class UriTestActivity extends ListActivity {

	/**
	 * Package-visible so the click listener can read entries by position.
	 */
	List<String> uris = new ArrayList<String>();
	
	private void addSampleUris() {
		// Clearing first keeps a repeated call from doubling the rows.
		uris.clear();
		
		uris.add("che://wap?title=网页测试&url=http://h5.example/h5page/test.html");
		// Entries with percent-encoded title and url sit beside raw ones, so both forms go through
		// the same handlers.
		uris.add("che://wap?title=%E6%96%B0%E9%A1%B5%E7%9A%84%E6%96%B0%E6%B5%AA&url=http%3A%2F%2Fnews.sina.com.cn%2Fc%2F2015-02-16%2F001831525062.shtml%3Ffrom%3D%25E6%25B5%258B%25E8%25AF%2595%25E9%25A1%25B5%25E9%259D%25A2");
		uris.add("che://map?title=xxxx&location=latitude,longitude&text=xxx");
		uris.add("che://comment?title=xxxx&companyid=xxxxxx");
		uris.add("che://search?title=xxxx&keywords=xxxx&location=latitude,longitude&keywords=xxxx&city=xxxxx&order=score&p=1&category=xxx&searchtype=xxxxx");
		uris.add("che://buy?title=xxxxx&orderid=xxxxx&name=xxxx&price=xxxx&desc=xxxxxx");
		uris.add("che://weizhang");
		uris.add("che://bill");
		uris.add("che://rescue?phone=xxxxx");
		uris.add("che://insure?title=%E6%96%B0%E9%A1%B5%E7%9A%84%E6%96%B0%E6%B5%AA&url=http%3A%2F%2Fnews.sina.com.cn%2Fc%2F2015-02-16%2F001831525062.shtml%3Ffrom%3D%25E6%25B5%258B%25E8%25AF%2595%25E9%25A1%25B5%25E9%259D%25A2");
		uris.add("che://chejian?title=%E6%96%B0%E9%A1%B5%E7%9A%84%E6%96%B0%E6%B5%AA&url=http%3A%2F%2Fnews.sina.com.cn%2Fc%2F2015-02-16%2F001831525062.shtml%3Ffrom%3D%25E6%25B5%258B%25E8%25AF%2595%25E9%25A1%25B5%25E9%259D%25A2");
		uris.add("che://login");
		// The call host gets one raw and one percent-encoded phone value.
		uris.add("che://call?phone=+86水电费555010123性收费09");
		uris.add("che://call?phone=%2b86%e6%b0%b4%e7%94%b5%e8%b4%b9555010123%e6%80%a7%e6%94%b6%e8%b4%b909");

		// Plain http and https entries take UriManager's web-page path and are rewritten by
		// formatWapUrl before the handler lookup.
		uris.add("http://news.sina.com.cn/c/2015-02-16/001831525062.shtml?from=%E6%B5%8B%E8%AF%95%E9%A1%B5%E9%9D%A2");
		uris.add("http://www.baidu.com");
		uris.add("https://www.baidu.com");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_layout_uri_test);

		addSampleUris();

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, uris);
		setListAdapter(adapter);
		
		getListView().setOnItemClickListener(new UriTestItemClickListener(this));
	}

}
