/*
 * A Baidu map overlay with one marker per list entry that has coordinates. It keeps those entries
 * in marker order, so a marker's tap index looks up its entry directly. A first tap on a marker
 * moves the shared popup to that marker, shows the entry's name and records the selection in the
 * map view. A second tap on the same marker clears the selection and runs the entry's default
 * action, or its first action if none is marked default. A tap anywhere on the map hides the popup
 * first.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2669515.MapCardActivity;
import cn.zhui.client2669515.R;
import cn.zhui.client2669515.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

	public final class MapItemOverlay extends ItemizedOverlay {
		private ArrayList items;
		private CListMapView mapView;
		private TextView infoView;
		private GeoPoint[] points;

		public MapItemOverlay(CListMapView mapView, Drawable marker, ArrayList entries, MapView baiduMapView)
		{
		    super(marker, baiduMapView);
		    this.mapView = mapView;
		    this.items = new ArrayList();
		    // One slot per entry. Slots for entries without coordinates stay null.
		    this.points = new GeoPoint[entries.size()];
		    for (int i = 0; ; i++)
		    {
		      if (i >= this.points.length)
		        return;
		      // entries without coordinates get no marker
		      if((((ListEntry)entries.get(i)).detail.mapItem.latitude.equals(""))||
		    		  (((ListEntry)entries.get(i)).detail.mapItem.longitude.equals("")))
		    	  continue;
		      // GeoPoint takes microdegrees: latitude "39.9" becomes 39900000. A non-numeric,
		      // non-empty value makes parseDouble throw out of the constructor.
		      this.points[i] = new GeoPoint((int)(1000000.0D * Double.parseDouble(((ListEntry)entries.get(i)).detail.mapItem.latitude)), (int)(1000000.0D * Double.parseDouble(((ListEntry)entries.get(i)).detail.mapItem.longitude)));
		      // The marker list lives in the map view, and onTap reads it back by index.
		      CListMapView.getOverlayItems(mapView).add(new OverlayItem(this.points[i], "", ""));
		      // Entries are kept in marker order, so a tapped marker's index finds its entry.
		      this.items.add(entries.get(i));
		    }
		  }

		@Override
		protected final boolean onTap(int index)
		  {
		    // a second tap on the selected marker runs its action
		    if (CListMapView.getSelectedIndex(this.mapView) == index)
		    {
		      // The first action is the fallback; the loop replaces it with the first action
		      // marked isDefault.
		      ListEntry entry = (ListEntry)this.items.get(CListMapView.getSelectedIndex(this.mapView));
		      if ((entry.actions != null) && (entry.actions.size() > 0))
		      {
		        ActionItem action = (ActionItem)entry.actions.get(0);
		        for (int i = 0; i < entry.actions.size(); i++)
		        {
		          if (((ActionItem)entry.actions.get(i)).isDefault)
		          {
		            action = (ActionItem)entry.actions.get(i);
		            break;
		          }
		        }
		        if (action != null)
		        {
		          // The selection is reset before acting, so the next tap on this marker shows the
		          // popup again.
		          CListMapView.setSelectedIndex(this.mapView, -1);
		          if (action.actionId == 16)
		          {
		            // This action opens a map card activity with the entry's map item passed as a
		            // Serializable. NEW_TASK is added because the start goes through the host
		            // activity reference.
		            Intent intent = new Intent(CListMapView.getHostActivity(this.mapView), MapCardActivity.class);
		            intent.putExtra("isExtends", true);
		            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		            Bundle bundle = new Bundle();
		            bundle.putSerializable("mapitem", entry.detail.mapItem);
		            intent.putExtras(bundle);
		            CListMapView.getHostActivity(this.mapView).startActivity(intent);
		            return true;
		          }
		          // Every other action goes to ActionDispatcher with no extra argument.
		          ActionDispatcher.dispatch(CListMapView.getHostActivity(this.mapView), action, null);
		        }
		        return true;
		      }
		    }
		    else
		    {
		      // The popup is moved to the tapped marker's point, then shown.
		      GeoPoint point = ((OverlayItem)CListMapView.getOverlayItems(this.mapView).get(index)).getPoint();
		      CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point , 1));
		      CListMapView.getPopupView().setVisibility(View.VISIBLE);
		      this.infoView = ((TextView)CListMapView.getPopupView().findViewById(R.id.position));
		      this.infoView.setText(((ListEntry)this.items.get(index)).detail.mapItem.name);
		      CListMapView.setSelectedIndex(this.mapView, index);
		    }
		    return true;
		}

		@Override
		public final boolean onTap(GeoPoint point, MapView view)
		{
		    // Any map tap hides the popup, and the superclass then decides whether a marker was
		    // hit.
		    CListMapView.getPopupView().setVisibility(View.GONE);
		    return super.onTap(point, view);
		  }
	}
