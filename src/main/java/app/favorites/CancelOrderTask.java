/*
 * As an RxJava Action, run closes out a cancelled order. It hides the fragment's progress and
 * sends an AppsFlyer "order_cancelled" event carrying the reason and order id. It then clears the
 * reserve-confirmed flag both in the DataManager field and in its preferences, and adds a UserX
 * "Order cancelled" event. Because it calls requireContext, it has to run while the fragment is
 * still attached, or it throws.
 */
package app.favorites;

import io.reactivex.rxjava3.functions.Action;

import android.content.Context;

import app.util.StringCleaner;
import data.DataManager;

import com.appsflyer.AppsFlyerLib;
import com.privatix.taxiritm.data.domain.models.order.Order;
import com.privatix.taxiritm.ui.main.orderstate.OrderStateFragment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pro.userx.UserX;

public final class CancelOrderTask implements Action {
    public final OrderStateFragment fragment;
    public final Order order;
    public final String reason;

    public CancelOrderTask(OrderStateFragment orderStateFragment, Order order, String str) {
        this.fragment = orderStateFragment;
        this.order = order;
        this.reason = str;
    }

    @Override
    public final void run() {
        String str = this.reason;
        OrderStateFragment orderStateFragment = this.fragment;
        orderStateFragment.mainActivity.dismissProgress();
        Context contextRequireContext = orderStateFragment.requireContext();
        Order order = this.order;
        int id = order.getId();
        JSONObject jSONObjectBuildEventJson = StringCleaner.jsonProperties(contextRequireContext);
        try {
            jSONObjectBuildEventJson.put("reason", str);
            jSONObjectBuildEventJson.put("orderId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap mapBuildEventMap = StringCleaner.mapProperties(contextRequireContext);
        mapBuildEventMap.put("reason", str);
        // The id is boxed because the event map is raw and holds object values.
        mapBuildEventMap.put("orderId", Integer.valueOf(id));
        AppsFlyerLib.getInstance().logEvent(contextRequireContext, "order_cancelled", mapBuildEventMap);
        DataManager dataManager = orderStateFragment.reserveStore;
        dataManager.reserveConfirmed = false;
        // commit writes synchronously, so the stored flag is false before run returns. Clearing
        // both the field and the key keeps memory and storage in step.
        dataManager.preferences.edit().putBoolean("RESERVE_CONFIRMED", false).commit();
        HashMap map = new HashMap();
        map.put("ORDER_ID", "" + order);
        map.put("CANCEL_REASON", str);
        UserX.addEvent("Order cancelled", map);
    }
}
