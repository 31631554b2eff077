/*
 * Wraps an Android Dialog that shows an inflated progress layout with an optional hint text. The
 * constructor builds the dialog once, with the ProgressDialog style. show and dismiss check
 * isShowing first, so a repeated call does nothing extra.
 */
package com.sellatec.max.app.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellatec.max.app.R;

public class LoadingDialog {

    private ProgressBar progressBar;
    private TextView hintView ;
    private Dialog dialog;

    public LoadingDialog(Context context){
        // A null hint skips setText, so the hint TextView keeps whatever text the layout gives it.
        this(context,null);
    }

    public LoadingDialog(Context context,String hint){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_progress,null);
        progressBar = (ProgressBar) view.findViewById(R.id.animProgress);
        hintView = (TextView) view.findViewById(R.id.tv_progress_hint);
        if(hint != null) hintView.setText(hint);
        dialog = new Dialog(context,R.style.ProgressDialog);
        dialog.setContentView(view);
    }

    public void show(){
        if(!dialog.isShowing()) dialog.show();
    }

    public boolean isShowing(){
        return dialog.isShowing();
    }

    public  void dismiss(){
        if(dialog.isShowing()) dialog.dismiss();
    }

}
