package com.prilerel.quranforkids;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website382149 extends SherlockActivity {
	private static MenuIconProvider menuIconProvider = new MenuIconProvider();

	int themeStyle = -1;
	private int unusedCounter = -1;
	
	WebView webView;
	boolean offlineMode = false;
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    private MenuItem refreshItem;

	// private methods
	
    /**
     * Calls a public no-argument WebView method by name; a missing or failing method is ignored.
     * 
     * @param methodName Method name to attempt
     */
	private void invokeWebViewMethod(String methodName){

		if (webView != null){
			try {
				// getMethod finds only public methods. Looking the method up by name lets this run
				// on platforms whose WebView lacks it.
				Method m = WebView.class.getMethod(methodName);
				m.invoke(this.webView);
			} catch (NoSuchMethodException nsme) {
				// no such method, so skip
			} catch (IllegalAccessException iae) {
				// method exists but could not be accessed
			} catch (InvocationTargetException ite) {
				// method invoked but the target threw an exception
			}
		}
	}

	/**
	 * Returns true if any segment of the percent-decoded page is exactly "..", splitting on both
	 * slash and backslash. Example: "/a/%2E%2E/b" decodes to "/a/../b", which gives "", "a", "..",
	 * "b", so the result is true. "a..b" and "..." stay false.
	 */
	private static boolean leavesAssetFolder(String page){
		for (String segment : Uri.decode(page).split("[/\\\\]")) {
			if (segment.equals(".."))
				return true;
		}
		return false;
	}

	protected final void showRefreshProgress(){
		if (refreshItem != null)
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
	}

	protected final void hideRefreshProgress(){
		if (refreshItem != null)
			refreshItem.setActionView(null);
	}

	// overrides
	@Override
	public void onBackPressed(){
		ActivityLifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website382149);
		// -1 marks the theme as not yet resolved. The value fetched here is reused by onStart.
		if (this.themeStyle == -1)
			this.themeStyle = ActionBarHelper.getThemeStyle(this);
		ActionBar ab = getSupportActionBar();
		if(ab != null){
			ActionBarHelper.setupActionBar(ab, false, menuIconProvider.getIcon(this, "list"));
			ActionBarHelper.applyTheme(this, ab, this.themeStyle);
		}

		// This must run before onPause and onResume. CookieSyncManager.getInstance() throws
		// IllegalStateException if no instance was created.
		CookieSyncManager.createInstance(this);
				
		String currentPage = "";
		
		webView = (WebView) findViewById(R.id.webView1);

		webView.setWebChromeClient(new WebChromeClient382149(this));
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		
		webView.setWebViewClient(new WebViewClient382149(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);		
		
		// An SDK_INT above 7 means API level 8 or later, where setPluginState exists.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1){
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);		
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		webView.setDownloadListener(new DownloadListener382149(this));
		
		// a page of the asset folder passed in the intent is loaded first; otherwise the saved state is restored,
		// and without either the default content is loaded
		Intent launchingIntent = getIntent();

		if (launchingIntent != null) {
			currentPage = launchingIntent.getStringExtra("com.prilerel.quranforkids.NAVIGATION_PAGE");
		}

		if (currentPage != null && !currentPage.equals("") && !leavesAssetFolder(currentPage)){
			webView.loadUrl("file:///android_asset/Website382149" + currentPage);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);			
		} else {
			webView.loadUrl(getString(R.string.Website382149_webview_content));
		}
        LinearLayout contentLayout = (LinearLayout)findViewById(R.id.contentLayout);
		ActivityLifecycleHelper.onCreate(this, contentLayout, AdPosition.NONE);

		AppStartHelper.start(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		switch(id) {
			case 0:
				return DialogFactory.createDialog(this);
			default:
				return super.onCreateDialog(id);
		}
	}
	
	/**
     * Inflates the options menu and keeps a reference to the refresh item.
     *
     * @param menu Menu object that items will be added to
     * @return Boolean value indicating if the menu should be shown
     */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getSupportMenuInflater();
	    inflater.inflate(R.menu.webview_options_menu, menu);    
	    
	    ActionBarHelper.addMenuItems(inflater, menu);

		// findItem returns null if the inflated menu has no refresh item. The show and hide
		// methods check for that, and for calls made before the menu exists.
		this.refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnMenu)
			showRefreshProgress();

	    return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		ActivityLifecycleHelper.onDestroy(this);
		super.onDestroy();
		
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back first walks the web view's history. Only when there is no history does the key
	    // reach the activity's default handling.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
	        webView.goBack();
	        return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	
	/**
     * Called by Android system after options menu created during lifecycle (see onCreateOptionsMenu
     * for information on setup), item clicks are routed here for processing.
     *
     * @param item MenuItem that was selected by user
     * @return Boolean value indicating if selection was successfully handled 
     */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean success = true;

		// Returns false only when none of the refresh case, ActionBarHelper or the superclass
		// handled the item.
		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null)
					webView.reload();
				break;

			default:
				if (ActionBarHelper.handleMenuItem(this, item))
					break;

				// don't handle any other events
				if (!super.onOptionsItemSelected(item))
					success = false; 

				break;
		}
		return success;
	}

    @Override
    protected void onPause() {
    	ActivityLifecycleHelper.onPause(this);
        super.onPause();
        invokeWebViewMethod("onPause");
        CookieSyncManager.getInstance().stopSync();
    }

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}
	
	@SuppressWarnings("deprecation")
	@Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        CookieSyncManager.getInstance().startSync();
        ActivityLifecycleHelper.onResume(this);
    }
    
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// only the web view's own state is saved
		webView.saveState(outState);
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		ActivityLifecycleHelper.onStart(this);
		
		ActionBarHelper.restyleActionBar(getSupportActionBar(), this.themeStyle);
	}

	@Override
	protected void onStop() {
		super.onStop();
		ActivityLifecycleHelper.onStop(this);
	}
}
