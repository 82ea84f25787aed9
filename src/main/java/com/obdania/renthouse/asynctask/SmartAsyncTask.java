/*
 * Runs a subclass's doInBackground work, optionally behind a cancellable loading dialog, then
 * hands the result to doStuffWithResult on the UI thread. Failures travel as published Exception
 * progress values, which onProgressUpdate turns into a toast, a cancel and a dismissed dialog.
 * onPreExecute creates the dialog only when a constructor set showProgress, and onPostExecute
 * closes it before passing the result on.
 */
package com.obdania.renthouse.asynctask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.obdania.renthouse.R;

/**
 * The progress type is Exception, so publishProgress serves as an error channel rather than a
 * measure of progress.
 */
public abstract class SmartAsyncTask<Input, Result> extends AsyncTask<Input, Exception, Result> {

    protected Activity mActivity;
    private ProgressDialog myProgressDialog = null;
    private int mLoadingMsg;
    /**
     * Stays false for the first two constructors, so tasks built with them never show a dialog.
     */
    private boolean showProgress = false;


    public SmartAsyncTask(Activity activity) {
        super();
        mActivity = activity;
        mLoadingMsg = R.string.loading_msg;
    }

    public SmartAsyncTask(Activity activity, int mLoadingMsg) {
        super();
        mActivity = activity;
        this.mLoadingMsg = mLoadingMsg;

    }

    public SmartAsyncTask(Activity activity, int msg, boolean progress) {
        super();
        mActivity = activity;
        mLoadingMsg = msg;
        showProgress = progress;
    }
    public SmartAsyncTask(Activity activity, boolean show) {
        super();
        mActivity = activity;
        mLoadingMsg  = R.string.loading_msg;
        showProgress = show;
    }

    protected OnAsyncCallBack onAsyncCallBack;

    public void setOnAsyncCallBack(OnAsyncCallBack onAsyncCallBack) {
        this.onAsyncCallBack = onAsyncCallBack;
    }

    protected abstract Result doInBackground(Input... params);

    @Override
    protected void onPreExecute() {

        if(showProgress){
            // onPreExecute already runs on the UI thread, so this runnable runs at once and the
            // dialog is showing before doInBackground starts.
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    String loading = mActivity.getString(mLoadingMsg);
                    myProgressDialog = new ProgressDialog(mActivity);
                    myProgressDialog.setMessage(loading);
                    myProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // If the task has not finished yet, this cancels it with interruption,
                            // and AsyncTask then calls onCancelled instead of onPostExecute, so
                            // doStuffWithResult does not run.
                            cancel(true);
                        }
                    });
                    myProgressDialog.show();
                }
            });

        }
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Result result) {



        if (null != myProgressDialog) {

            myProgressDialog.cancel();

        }
        doStuffWithResult(result);
    }

    /**
     * 这里是错误情况，可以在这里通知
     */
    @Override
    protected void onProgressUpdate(Exception... values) {
        // The same failure text is shown whatever exception was published; values are only passed
        // on to super.
        Toast.makeText(mActivity, R.string.loading_fail_msg, Toast.LENGTH_LONG).show();
        cancel(true);
        if (null != myProgressDialog) {
            myProgressDialog.dismiss();

        }
        super.onProgressUpdate(values);
    }

    public abstract void doStuffWithResult(Result result);

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    public interface OnAsyncCallBack {
        void onSuccess(Object obj);

        void onError(Object obj);

    }
}
