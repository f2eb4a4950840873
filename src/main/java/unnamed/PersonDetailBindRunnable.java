/*
 * Binds a loaded person detail to the page's widgets on the UI thread. The header shows profile
 * fields, three stat columns and up to two buttons. The section shows a grid of items and an
 * optional more button. Each part is hidden when its data is null, and each text field is hidden
 * when its string is empty, so a page bound again drops stale values. The click listeners receive
 * this runnable along with the data they act on, and a null info changes nothing.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;

import cn.zhui.client2669515.BaseActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.PersonDetailPageView;

public final class PersonDetailBindRunnable implements Runnable {
	private PersonDetailPageView view;
	private PersonDetailInfo info;
	/**
	 * Context used for the pixel conversion, the image URL and the grid adapter.
	 */
	final BaseActivity activity;
	
	public PersonDetailBindRunnable(
			PersonDetailPageView view, PersonDetailInfo info, BaseActivity activity) {
		this.view = view;
		this.info = info;
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if(this.info != null) {
			// info.header is read without a null check, so any non-null info must carry a header.
			PersonProfile detail = info.header.profile;
			
			if(detail != null) {
				PersonDetailPageView.getHeaderLayout(view).setVisibility(View.VISIBLE);
		        
		        if(detail != null) {
		        	// avatarUrl, name, subtitle and description are each called with equals, so
		        	// they must be non-null; an empty string hides the matching widget.
		        	if(!detail.avatarUrl.equals("")) {
		        		PersonDetailPageView.getAvatarView(view).setVisibility(View.VISIBLE);
		        		// The same pixel size is used for the width and the height, both in the
		        		// image URL sent to the server and in the load call.
		        		int size = DisplayUtil.dipToPx(activity, 64.0F);
			            PersonDetailPageView.getActivity(view).imageLoader.loadImage
			            (activity, ApiRequest.buildImageUrl(activity, 
			            		detail.avatarUrl, size, size),
			            		PersonDetailPageView.getAvatarView(view), 
			            		PersonDetailPageView.getActivity(view).defaultImage, 
			            		size, size, null, 0);
		        	} else {
		        		PersonDetailPageView.getAvatarView(view).setVisibility(View.GONE);
		        	}
		        	
		        	if(!detail.name.equals("")) {
		        		PersonDetailPageView.getNameView(view).setVisibility(View.VISIBLE);
		        		PersonDetailPageView.getNameView(view).setText(detail.name);
		        	} else {
		        		PersonDetailPageView.getNameView(view).setVisibility(View.GONE);
		        	}
		        	
		        	// Gender has no hidden state: a false value shows the female mark.
		        	if(detail.male)
		        		PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.person_detail_info_gender_male_mark);
		        	else
		        		PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.person_detail_info_gender_female_mark);
		        	
		        	if(!detail.subtitle.equals("")) {
		        		PersonDetailPageView.getSubtitleView(view).setVisibility(View.VISIBLE);
		        		PersonDetailPageView.getSubtitleView(view).setText(detail.subtitle);
		        	} else {
		        		PersonDetailPageView.getSubtitleView(view).setVisibility(View.GONE);
		        	}
		        	
		        	if(!detail.description.equals("")) {
		        		PersonDetailPageView.getDescriptionView(view).setVisibility(View.VISIBLE);
		        		PersonDetailPageView.getDescriptionView(view).setText(detail.description);
		        	} else {
		        		PersonDetailPageView.getDescriptionView(view).setVisibility(View.GONE);
		        	}
		        	
		        	// the three stat columns share the screen width
		        	PersonDetailPageView.getLeftStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
		        	// Each column gets a third of the width less 10 px. For example, a 1080 px
		        	// wide screen gives 1080 / 3 - 10 = 350 px per column, leaving 30 px spare.
		        	// Integer division drops any remainder.
		        	PersonDetailPageView.getMiddleStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
		        	PersonDetailPageView.getRightStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
		        	
		        	// Concatenating with "" turns the count into its decimal text, for example 12
		        	// becomes "12".
		        	PersonDetailPageView.getLeftStatCountView(view).setText("" + detail.leftStat.count);
			        PersonDetailPageView.getLeftStatLabelView(view).setText(detail.leftStat.label);
			        PersonDetailPageView.getMiddleStatCountView(view).setText("" + detail.middleStat.count);
			        PersonDetailPageView.getMiddleStatLabelView(view).setText(detail.middleStat.label);
			        PersonDetailPageView.getRightStatCountView(view).setText("" + detail.rightStat.count);
			        PersonDetailPageView.getRightStatLabelView(view).setText(detail.rightStat.label);
			        
			        // Each listener gets this runnable and the profile, so a tap acts on the data
			        // bound in this pass.
			        PersonDetailPageView.getLeftStatLayout(view).setOnClickListener(new LeftStatClickListener(this, detail));
			        PersonDetailPageView.getMiddleStatLayout(view).setOnClickListener(new MiddleStatClickListener(this, detail));
			        PersonDetailPageView.getRightStatLayout(view).setOnClickListener(new RightStatClickListener(this, detail));
		        }
		        
		        // The buttons are bound only inside the profile branch. With no profile, the whole
		        // header is hidden and the buttons keep whatever state they had.
		        DetailButton leftButton = info.header.leftButton;
			        
		        if(leftButton != null) {
		        	PersonDetailPageView.getLeftButton(view).setVisibility(View.VISIBLE);
		        	PersonDetailPageView.getLeftButton(view).setText(leftButton.text);
			        
			        // For the left button, enabled changes only the look: dark blue with white
			        // text, or gray with gray text. Its listener is set either way, so taps still
			        // reach LeftButtonClickListener.
			        if(leftButton.enabled) {
			        	PersonDetailPageView.getLeftButton(view).setBackgroundResource(R.drawable.global_bottom_darkblue_button);
				        PersonDetailPageView.getLeftButton(view).setTextColor(Color.WHITE);
			        } else {
			        	PersonDetailPageView.getLeftButton(view).setBackgroundResource(R.drawable.global_bottom_gray_button);
				        PersonDetailPageView.getLeftButton(view).setTextColor(view.getResources().getColor(R.color.global_text_gray));
			        }
			        
			        PersonDetailPageView.getLeftButton(view).setOnClickListener(new LeftButtonClickListener(this, leftButton));
		        } else {
		        	PersonDetailPageView.getLeftButton(view).setVisibility(View.GONE);
		        }
		        
		        DetailButton rightButton = info.header.rightButton;
		        
		        if(rightButton != null) {
		        	PersonDetailPageView.getRightButton(view).setVisibility(View.VISIBLE);
		        	PersonDetailPageView.getRightButton(view).setText(rightButton.text);
		        	
		        	// When disabled, the listener is not touched; the disabled button takes no taps.
		        	if(rightButton.enabled) {
				        PersonDetailPageView.getRightButton(view).setEnabled(true);
				        PersonDetailPageView.getRightButton(view).setOnClickListener(new RightButtonClickListener(this, rightButton));
		        	} else {
		        		PersonDetailPageView.getRightButton(view).setEnabled(false);
		        	}
		        } else {
		        	PersonDetailPageView.getRightButton(view).setVisibility(View.GONE);
		        }
			} else {
				// Without a profile the header is hidden, but the section below is still bound.
				PersonDetailPageView.getHeaderLayout(view).setVisibility(View.GONE);
			}
	        
	        PersonSection section = info.section;
	        if(section != null) {
	        	PersonDetailPageView.getSectionGridView(view).setVisibility(View.VISIBLE);
	        	// A new adapter over section.items is built on each bind.
	        	PersonDetailAdapter adapter = 
	        			new PersonDetailAdapter(view, activity, section.items); 
	            PersonDetailPageView.getSectionGridView(view).setAdapter(adapter);
	            
	            if(section.moreAction != null) {
	            	PersonDetailPageView.getMoreButton(view).setVisibility(View.VISIBLE);
	            	// The listener receives the whole section, which carries moreAction.
	            	PersonDetailPageView.getMoreButton(view).setOnClickListener(new SectionMoreClickListener(this, section));
	            } else {
	            	PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
	            }
	        } else {
	        	// With no section, both the grid and the more button are hidden.
	        	PersonDetailPageView.getSectionGridView(view).setVisibility(View.GONE);
	        	PersonDetailPageView.getMoreButton(view).setVisibility(View.GONE);
	        }
		}
	}
}
