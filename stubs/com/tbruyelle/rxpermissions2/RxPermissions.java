// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served here: asks the host activity for runtime permissions the way Android does.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.AsyncSubject;

import java.util.HashMap;
import java.util.Map;

/**
 * Permissions already held are reported at once; the others are requested from the host through
 * a view-less fragment, which gets the user's answer in onRequestPermissionsResult.
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    /**
     * Each upstream item asks for the permissions and becomes true when all of them are granted,
     * false otherwise.
     */
    public <T> ObservableTransformer<T, Boolean> ensure(final String... permissions) {
        // An empty permission list passes straight through to true here, since requestAll never
        // finds one missing; RxPermissions throws IllegalArgumentException when asked for no
        // permissions.
        return new ObservableTransformer<T, Boolean>() {
            @Override
            public ObservableSource<Boolean> apply(Observable<T> upstream) {
                return upstream.flatMap(new Function<T, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(T ignored) {
                        return requestAll(permissions);
                    }
                });
            }
        };
    }

    private Observable<Boolean> requestAll(String[] permissions) {
        final Context context = fragment != null ? fragment.requireContext() : activity;
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
            }
        }
        if (allGranted) {
            return Observable.just(true);
        }
        return permissionsFragment().request(permissions);
    }

    private PermissionsFragment permissionsFragment() {
        final FragmentManager manager = fragment != null
                ? fragment.getChildFragmentManager()
                : activity.getSupportFragmentManager();
        PermissionsFragment found = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (found == null) {
            found = new PermissionsFragment();
            manager.beginTransaction().add(found, TAG).commitNow();
        }
        return found;
    }

    /**
     * View-less fragment through which the permissions are requested from the host activity.
     */
    public static class PermissionsFragment extends Fragment {

        private final Map<Integer, AsyncSubject<Boolean>> pending = new HashMap<>();
        private int nextRequestCode = 1;

        public PermissionsFragment() {
        }

        Observable<Boolean> request(String[] permissions) {
            final int requestCode = nextRequestCode;
            // The request codes cycle from 1 to 255 (at 255, 255 % 255 + 1 = 1), and each code is
            // mapped to its own pending subject; RxPermissions' own fragment uses a single fixed
            // code.
            nextRequestCode = nextRequestCode % 0xff + 1;
            final AsyncSubject<Boolean> result = AsyncSubject.create();
            pending.put(requestCode, result);
            requestPermissions(permissions, requestCode);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            final AsyncSubject<Boolean> result = pending.remove(requestCode);
            if (result == null) {
                return;
            }
            boolean allGranted = grantResults.length > 0;
            for (int grant : grantResults) {
                if (grant != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            result.onNext(allGranted);
            result.onComplete();
        }
    }
}
