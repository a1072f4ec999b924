/*
 * Shows a borderless menu pinned to the top right of the screen, listing extend items and then
 * system items in a ListView. The constructor fills the inherited item list before wrapping it in
 * an adapter. Each row is a styled TextView tagged with its item. A tap forwards an extend item to
 * the inherited click handler and then closes the dialog. setY moves the window to a caller-given
 * vertical offset.
 */
package com.tencent.mtt.spcialcall;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mtt.common.utils.MttResources;
import com.tencent.mtt.spcialcall.sdk.ExtendItem;

import java.util.ArrayList;

/*
 * 更多菜单对话框
 */
public class MoreDialogPopMenu extends DialogSp  {

	
	private ListView mMoreList;

	public MoreDialogPopMenu(Context context,IWebViewClientSp pageController) {
		super(context,pageController);
		
		// Must come before setContentView, because Android rejects feature requests once content
		// has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		initWindow();
		
		setContentView(MttResources.getLayoutId("thrdcall_more"));
		
		setCanceledOnTouchOutside(true);
		
		// Both groups are added before the adapter is built, so the rows include them, with extend
		// items first.
		addExtendItems();
		
		addSystemItems();
		
		mMoreList = (ListView)findViewById(MttResources.getId("list"));
		
		MoreListAdapter listAdapter = new MoreListAdapter(mMoreItems);
		mMoreList.setAdapter(listAdapter);
	}
	
	private void initWindow() {
		Window w = getWindow();
		w.setBackgroundDrawableResource(MttResources.getColorId("thrdcall_transparent"));
		
		// With RIGHT gravity, the x value set in setY is measured from the right edge.
		w.setGravity(Gravity.TOP | Gravity.RIGHT);
		
		/*
		 * 不让背景变暗，也不在窗口后显示壁纸
		 */
		w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		w.clearFlags(WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER);
	}

	/*
	 * 菜单的adapter
	 */
	private class MoreListAdapter extends BaseAdapter{
		
		public MoreListAdapter(ArrayList<ExtendItem> shareItems) {
			
			items = shareItems;
		}
		
		private ArrayList<ExtendItem> items;

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CharSequence title = items.get(position).getLabel();

			// Each call builds a fresh row and tags it with its item, so the click listener can
			// read the item back from the view.
			View v = createListItem(title);
			
			v.setTag(items.get(position));

			v.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {

					if( v.getTag() instanceof ExtendItem){
						onExtendItemOnClick(v);
					}
					
					// Runs for every tap, so the menu closes even when the tag is not an extend
					// item.
					MoreDialogPopMenu.this.dismiss();
				}
			});
			
			return v;
		}

		public View createListItem(CharSequence title){
			
			int leftPaddingInPx = mRes.getDimensionPixelSize(MttResources.getDimensId("thrdcall_more_text_leftmargin"));
			
			TextView menuItem = new TextView(getContext());
			
			// A clickable row handles the tap through its own listener rather than through the
			// list's item click.
			menuItem.setClickable(true);	
			menuItem.setFocusable(false);
			
			menuItem.setBackgroundResource(MttResources.getDrawableId("thrdcall_more_item_bkg"));
			menuItem.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					mRes.getDimensionPixelSize(MttResources.getDimensId("thrdcall_more_item_height"))));
			menuItem.setGravity(Gravity.CENTER_VERTICAL);
			
			// Applied before setTextSize, so the explicit size overrides the style's size; the
			// dimension is already in pixels, hence COMPLEX_UNIT_PX.
			menuItem.setTextAppearance(getContext(), MttResources.getStyleId("thrdcall_more_text"));
			menuItem.setText(title);
			menuItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, mRes.getDimensionPixelSize(MttResources.getDimensId("thrdcall_more_text_size")));
			menuItem.setShadowLayer(2, 0, 2, mRes.getColor(MttResources.getColorId("thrdcall_more_text_shadow_color")));
			menuItem.setPadding(leftPaddingInPx, 0, leftPaddingInPx, 0);
			
			return menuItem;
		}
	}

	@Override
	public void setY(int y) {
		
		Window w = getWindow();
		
		WindowManager.LayoutParams lp = w.getAttributes();

		lp.y = y;
		// x is always reset to the titlebar button margin, whatever the caller passes for y.
		lp.x = getContext().getResources().getDimensionPixelSize(
				MttResources.getDimensId("thrdcall_titlebar_btn_margine"));
		
		w.setAttributes(lp);
	}
	
	@Override
	public void layoutWindow() {
	}
	
	@Override
	public boolean switchTheme() {
		return false;
	}
}
