/*
 * Offers an app update and installs it: the constructor shows a confirm dialog at once and
 * prepares a progress dialog that stays hidden until needed. Confirming downloads the model's URL
 * into luckyCon.apk in the external cache dir, and this object, as the download listener, receives
 * the callbacks that move the bar and close it. A finished file goes to the system installer only
 * when its package name and signing certificates match the running app.
 */
package com.lorsalin.constellation.Dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.lorsalin.constellation.R;
import com.lorsalin.constellation.bean.AppUpdataModel;
import com.lorsalin.constellation.http.DownLoadFile;
import com.lorsalin.constellation.http.NetDownLoadListener;
import com.yanzhenjie.permission.FileProvider;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class UpdataDialog implements NetDownLoadListener {

    private Activity c;
    private boolean isExit = true;
    protected ProgressDialog mProgressDialog;
    private MaterialDialog mHintDialog;

    private AppUpdataModel verInfo;

    protected DownLoadFile downLoadFile;

    /**
     * 弹出是否更新窗口
     * @param c
     * @param info
     */
    public UpdataDialog(Activity c, AppUpdataModel info) {
        this.c = c;
        this.verInfo = info;
        // The download is built here but only started by the confirm button, and this object is
        // passed as its listener so the downLoad* callbacks below drive these dialogs.
        downLoadFile = new DownLoadFile(new File(c.getExternalCacheDir().getAbsolutePath(), "luckyCon.apk"), this);
        upgradeHint();
        // The confirm listener set in upgradeHint reads mProgressDialog, which is assigned here; a
        // click can only arrive after the constructor returns, so the field is set by then.
        upgradeProgress();
    }

    public void setExit(boolean isExit) {
        this.isExit = isExit;
    }

    protected void upgradeHint() {
        mHintDialog = new MaterialDialog.Builder(c)
                .customView(R.layout.dialog_hint,false)
                .canceledOnTouchOutside(true)
                .show();
        View customeView = mHintDialog.getCustomView();
        // 确认安装
        TextView tv_confirm =  customeView.findViewById(R.id.confrim_click);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downLoadFile.execute(verInfo.getDownLoadUrl());
                mProgressDialog.show();
            }
        });

        // 取消
        TextView cancel_click = customeView.findViewById(R.id.cancel_click);
        cancel_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHintDialog.dismiss();
            }
        });
    }


    protected void upgradeProgress() {
        mProgressDialog = new ProgressDialog(c);
        mProgressDialog.setIcon(android.R.drawable.ic_dialog_info);
        mProgressDialog.setTitle(R.string.in_upgrade);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 100 is only a starting maximum; downLoadProgress replaces it with the real byte total on
        // every update.
        mProgressDialog.setMax(100);
        mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, c.getText(R.string.exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                downLoadFile.cancleDownLoad();
                dialog.dismiss();
            }
        });
        // Back key and outside touches can't close it, so it stays up until the exit button
        // cancels the download or a finish or failure callback dismisses it.
        mProgressDialog.setCancelable(false);
    }


    @Override
    public void downLoadFinsh(File file, int code) {
        mProgressDialog.dismiss();
        // A missing file, or one whose signers differ from the installed app's, ends like a failed
        // download and nothing reaches the installer.
        if (file == null || !hasSameSigner(file)) {
            ToastUtils.showShort(c.getString(R.string.download_failed));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {//如果在Android7.0以上,使用FileProvider获取Uri
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(c,c.getPackageName()+".fileprovider",file);

        }else{
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri =Uri.fromFile(file);
        }
        intent.setDataAndType(uri,"application/vnd.android.package-archive");
        c.startActivity(intent);
    }

    /**
     * Returns true only if the APK declares this app's package name and its signature set equals
     * the installed one's; sets ignore order, so archive {A, B} against installed {B, A} passes
     * while {A} against {A, B} fails. An unparsable archive, null or empty signatures, or a failed
     * package lookup all give false.
     */
    private boolean hasSameSigner(File file) {
        try {
            PackageManager pm = c.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !c.getPackageName().equals(archive.packageName)) {
                return false;
            }
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = pm.getPackageInfo(c.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archiveSigs)).equals(new HashSet<>(Arrays.asList(installedSigs)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void downLoadFailed(int code) {
        mProgressDialog.dismiss();
        ToastUtils.showShort(c.getString(R.string.download_failed));
    }

    @Override
    public void downLoadProgress(long bytesWritten, long totalSize, int code) {
        // Both values are reset on each callback, so 512 bytes written of 2048 draws a
        // quarter-full bar.
        mProgressDialog.setMax((int)totalSize);
        mProgressDialog.setProgress((int) bytesWritten);
    }
}
