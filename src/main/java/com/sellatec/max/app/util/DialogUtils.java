/*
 * Static helpers that build and show the app's popups, toasts and dialogs. The popup menus are
 * filled from lists of PopupMenuItem made by the menu factory methods here. Each item view takes
 * its text resource id as its view id, so one shared click listener can tell the items apart.
 * Dialog buttons are wired to the small listener classes in this package, which dismiss the
 * dialog, run a ConfirmCallback, start the upgrade service or finish every registered activity. No
 * method keeps state between calls.
 */
package com.sellatec.max.app.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.max.app.AppContext;
import com.sellatec.max.app.R;
import com.sellatec.max.app.entity.UpdateInfo;
import com.sellatec.max.app.view.adapter.ViewFinder;

import java.util.ArrayList;

public class DialogUtils {

    /**
     * @param context    上下文
     * @param itemList   菜单项
     * @param onMenuItem 点击监听
     * @return 弹出菜单
     */
    public static PopupWindow createRightPopup(Context context, ArrayList<PopupMenuItem> itemList, View.OnClickListener onMenuItem) {

        LayoutInflater factory = LayoutInflater.from(context);
        View popView = factory.inflate(R.layout.view_popupwindow_right, null);
        LinearLayout popupLayout = (LinearLayout) popView.findViewById(R.id.popupwindow_layout);
        // Each entry inflates its own item view. An item whose icon is hidden shows only its text.
        for (int i = 0; i < itemList.size(); i++) {
            final View menuItem = factory.inflate(R.layout.view_popupwindow_item, null);
            PopupMenuItem item = itemList.get(i);
            ImageView menuIcon = (ImageView) menuItem.findViewById(R.id.popupwindow_image);
            TextView menuText = (TextView) menuItem.findViewById(R.id.popupwindow_text);
            if (item.isIconHidden()) {
                menuIcon.setVisibility(View.GONE);
            } else {
                menuIcon.setVisibility(View.VISIBLE);
                menuIcon.setImageResource(itemList.get(i).getIconRes());
            }
            menuText.setText(itemList.get(i).getTextRes());
            // The view id becomes the text resource id, so onMenuItem can compare v.getId() with
            // R.string values. Two items with the same text would share an id.
            menuItem.setId(itemList.get(i).getTextRes());
            menuItem.setOnClickListener(onMenuItem);
            popupLayout.addView(menuItem);
        }
        // The final true makes the popup focusable, so it takes input while shown.
        PopupWindow pop = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        // An empty BitmapDrawable gives the popup a non-null but blank background, which some
        // platform versions need before an outside tap dismisses it.
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        return pop;
    }

    /**
     * Edit, share and delete, in that order. Clicks on them arrive with these text resource ids as
     * view ids.
     */
    public static ArrayList<PopupMenuItem> defaultMenuItems() {
        ArrayList<PopupMenuItem> itemList = new ArrayList<PopupMenuItem>();
        itemList.add(new PopupMenuItem(R.mipmap.ic_edit, R.string.popupwindow_edit));
        itemList.add(new PopupMenuItem(R.mipmap.ic_share, R.string.popupwindow_share));
        itemList.add(new PopupMenuItem(R.mipmap.ic_ash_can, R.string.popupwindow_delete));
        return itemList;
    }

    /**
     * The context argument is not used. The toast always uses the application context from
     * AppContext, so it can be shown without an activity.
     */
    public static void showToast(Context context, int resId) {
        Toast.makeText(
                AppContext.getInstance().getApplicationContext(), resId,
                Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context cxt, String msg) {

        Toast.makeText(
                AppContext.getInstance().getApplicationContext(), msg,
                Toast.LENGTH_SHORT).show();

    }

    /**
     * Unlike showToast, this inflates self_toast with ctx and shows the icon and message centred
     * vertically for the short duration.
     */
    public static void showIconToast(Context ctx, int drawable, String msg) {

        View layout = LayoutInflater.from(ctx).inflate(
                R.layout.self_toast, null);
        // set a message
        TextView txtMessage = ViewFinder.findView(layout, R.id.tv_message);
        txtMessage.setText(msg);
        ImageView img = ViewFinder.findView(layout, R.id.iv_toast_pic);
        img.setImageResource(drawable);
        Toast toast = new Toast(ctx);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();

    }

    /**
     * The title joins the update_hint text and update.getVersion() with no separator. The positive
     * button starts the upgrade service.
     */
    public static void showUpdateDialog(Context context, UpdateInfo update) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getResources().getString(R.string.update_hint) + update.getVersion())
                .setMessage(update.getVersionDesc())
                .setPositiveButton(R.string.update_confirm, new UpgradeClickListener(context, update));
        // A proposed update offers an ignore button and can be cancelled. Any other update type
        // offers only upgrade or quit, and quit finishes every registered activity through
        // ActivityStack.
        if (update.getUpdatedType() == UpdateInfo.UPDATE_TYPE_PROPOSE) {
            // 非强制升级
            builder.setNegativeButton(R.string.update_ignore, new DismissOnClickListener());
            builder.setCancelable(true);
        } else {
            // 强制升级
            builder.setNegativeButton(R.string.update_quit, new FinishAllOnClickListener());
            builder.setCancelable(false);
        }
        builder.create().show();
    }

    /**
     * Back only closes the hint; continue closes it and then runs confirmCallback.
     */
    public static void showGpsHintDialog(Context context, final ConfirmCallback confirmCallback) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        View view = LayoutInflater.from(context).inflate(R.layout.running_gps_hint, null);
        view.findViewById(R.id.tv_back).setOnClickListener(new DismissDialogClickListener(dialog));
        view.findViewById(R.id.tv_continue).setOnClickListener(new DismissAndConfirmClickListener(dialog, confirmCallback));
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Shows a full-screen ad: the layout params stretch the window to match its parent both ways.
     * The know button and outside taps close it, and the go button closes it before running
     * confirmCallback.
     */
    public static void showAdDialog(Context context, String imgUrl, final ConfirmCallback confirmCallback) {
        final Dialog dialog = new Dialog(context, R.style.dialog_ad);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        dialog.setContentView(R.layout.dialog_ad);
        dialog.findViewById(R.id.btn_know).setOnClickListener(new DismissAdClickListener(dialog));
        dialog.findViewById(R.id.btn_go).setOnClickListener(new AdConfirmClickListener(dialog, confirmCallback));
        ImageView img = (ImageView) dialog.findViewById(R.id.iv_ad);
        // ImageUtils loads the picture from imgUrl into the dialog's ImageView.
        ImageUtils.displayImage(imgUrl, img);
        dialog.show();
    }

    /**
     * Title and message are set only when non-null and non-empty, so an empty msg gives a dialog
     * with just the title and the single fixed confirm button.
     */
    public static void showConfirmDialog(Context context, String title, String msg, DialogInterface.OnClickListener dialogClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null && !title.equals("")) {
            builder.setTitle(title);
        }
        if (msg != null && !msg.equals("")) {
            builder.setMessage(msg);
        }
        builder.setPositiveButton("确定", dialogClickListener);
        builder.create().show();
    }

    /**
     * Uses the same title and message rules as showConfirmDialog, with fixed confirm and cancel
     * labels.
     */
    public static void showTwoButtonDialog(Context context, String title, String msg, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null && !title.equals("")) {
            builder.setTitle(title);
        }
        if (msg != null && !msg.equals("")) {
            builder.setMessage(msg);
        }
        builder.setPositiveButton("确定", okListener);
        builder.setNegativeButton("取消", cancelListener);
        builder.create().show();
    }

    /**
     * Like showTwoButtonDialog, but the caller supplies the button labels.
     */
    public static void showCustomDialog(Context context, String title, String msg, String ok, DialogInterface.OnClickListener okListener, String cancel, DialogInterface.OnClickListener cancelListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null && !title.equals("")) {
            builder.setTitle(title);
        }
        if (msg != null && !msg.equals("")) {
            builder.setMessage(msg);
        }
        builder.setPositiveButton(ok, okListener);
        builder.setNegativeButton(cancel, cancelListener);
        builder.create().show();
    }

    /**
     * Full-screen focusable popup that shows finishTime as plain digits, for example 3 becomes
     * "3". The caller decides where to show it.
     */
    public static PopupWindow createTimePopup(Context context, int finishTime) {
        View view = LayoutInflater.from(context).inflate(R.layout.running_time, null);
        TextView tvNum = (TextView) view.findViewById(R.id.tv_num);
        tvNum.setText(String.valueOf(finishTime));
        PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        return pop;
    }

    /**
     * Builds the same kind of menu as createRightPopup from the view_popupwindow_center layout.
     * Item ids again equal their text resource ids.
     */
    public static PopupWindow createCenterPopup(Context context, ArrayList<PopupMenuItem> itemList, View.OnClickListener onMenuItem) {

        LayoutInflater factory = LayoutInflater.from(context);
        View popView = factory.inflate(R.layout.view_popupwindow_center, null);
        LinearLayout popupLayout = (LinearLayout) popView.findViewById(R.id.popupwindow_layout);
        for (int i = 0; i < itemList.size(); i++) {
            final View menuItem = factory.inflate(R.layout.view_popupwindow_item, null);
            PopupMenuItem item = itemList.get(i);
            ImageView menuIcon = (ImageView) menuItem.findViewById(R.id.popupwindow_image);
            TextView menuText = (TextView) menuItem.findViewById(R.id.popupwindow_text);
            if (item.isIconHidden()) {
                menuIcon.setVisibility(View.GONE);
            } else {
                menuIcon.setVisibility(View.VISIBLE);
                menuIcon.setImageResource(itemList.get(i).getIconRes());
            }
            menuText.setText(itemList.get(i).getTextRes());
            menuItem.setId(itemList.get(i).getTextRes());
            menuItem.setId(itemList.get(i).getTextRes());
            menuItem.setOnClickListener(onMenuItem);
            popupLayout.addView(menuItem);
        }
        PopupWindow pop = new PopupWindow(popView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        pop.setTouchable(true);
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        return pop;
    }

    public static ArrayList<PopupMenuItem> groupMenuItems() {
        ArrayList<PopupMenuItem> itemList = new ArrayList<PopupMenuItem>();
        itemList.add(new PopupMenuItem(R.mipmap.ic_chat, R.string.popupwindow_group));
        itemList.add(new PopupMenuItem(R.mipmap.ic_person_add, R.string.popupwindow_add));
        return itemList;
    }

    /**
     * Offers the two relation lists other than the one named by title, matched against the
     * localized strings; a friend title yields follow and fans. A title matching none of the three
     * gives an empty list. title must not be null.
     */
    public static ArrayList<PopupMenuItem> relationMenuItems(Context context, String title) {
        ArrayList<PopupMenuItem> itemList = new ArrayList<PopupMenuItem>();
        if (title.equals(context.getString(R.string.popupwindow_friend))) {
            itemList.add(new PopupMenuItem(R.string.popupwindow_follow));
            itemList.add(new PopupMenuItem(R.string.popupwindow_fans));
        } else if (title.equals(context.getString(R.string.popupwindow_follow))) {
            itemList.add(new PopupMenuItem(R.string.popupwindow_friend));
            itemList.add(new PopupMenuItem(R.string.popupwindow_fans));
        } else if (title.equals(context.getString(R.string.popupwindow_fans))) {
            itemList.add(new PopupMenuItem(R.string.popupwindow_friend));
            itemList.add(new PopupMenuItem(R.string.popupwindow_follow));
        }
        return itemList;
    }

    /**
     * Single-entry menu for setting a mark name.
     */
    public static ArrayList<PopupMenuItem> markNameMenuItems() {
        ArrayList<PopupMenuItem> itemList = new ArrayList<PopupMenuItem>();
        itemList.add(new PopupMenuItem(R.mipmap.ic_mark_name, R.string.popupwindow_mark_name));
        return itemList;
    }

    /**
     * Like groupMenuItems, but without the add entry.
     */
    public static ArrayList<PopupMenuItem> groupOnlyMenuItems() {
        ArrayList<PopupMenuItem> itemList = new ArrayList<PopupMenuItem>();
        itemList.add(new PopupMenuItem(R.mipmap.ic_chat, R.string.popupwindow_group));
        return itemList;
    }

}
