/*
 * Replacement for PictureSelector 2.x's RxPermissions (the library is not served): permission
 * checks and requests as an Observable that emits whether all were granted. The request itself
 * goes through the XXPermissions replacement (com.hjq.permissions).
 */
package com.luck.picture.lib.permissions;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.reactivex.Observable;

import java.util.List;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return XXPermissions.isGranted(activity, permission);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            XXPermissions request = XXPermissions.with(activity);
            for (String permission : permissions) {
                request.permission(permission);
            }
            request.request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean allGranted) {
                    if (allGranted) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onDenied(List<String> denied, boolean never) {
                    emitter.onNext(false);
                    emitter.onComplete();
                }
            });
        });
    }
}
