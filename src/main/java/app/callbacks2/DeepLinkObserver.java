/*
 * Routes a URI published through the app's LiveData as a deferred deep link. onChanged collects
 * the non-blank query parameters whose names start with "ndl_" and passes them to
 * AppUtils.scheduleAdCovertWorker. It then picks a branch from the "ddl_type" parameter: branches
 * select a tab on the captured MainScreen, report the collected parameters to SensorsAnalytics and
 * open the full URI through UriRouter with a source tag, in varying combinations. Finally it sets
 * the LiveData value to null, and since null is ignored on entry, that reset does not route again.
 */
package app.callbacks2;

import kotlin.text.StringsKt;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.Observer;

import com.lorsania.app.R;
import com.lorsania.app.fragments.MainScreen;

import group.video.common.VideoApp;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.SensorsAnalytics;
import app.router.UriRouter;
import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the screen and app it was built with; onChanged casts the observed value to Uri without
 * checking its type.
 */
public final class DeepLinkObserver implements Observer {
    public final MainScreen screen;
    public final VideoApp app;

    public DeepLinkObserver(MainScreen mainScreen, VideoApp videoApp) {
        this.screen = mainScreen;
        this.app = videoApp;
    }

    @Override
    public final void onChanged(Object obj) {
        MainScreen mainScreen = this.screen;
        VideoApp videoApp = this.app;
        Uri uri = (Uri) obj;
        int initialIndex = MainScreen.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(mainScreen, "this$0");
        Intrinsics.checkNotNullParameter(videoApp, "$app");
        // A null value, including the one this method posts at the end, skips all routing.
        if (uri != null) {
            // Collect the non-blank "ndl_" query parameters
            Map<String, String> linkedHashMap = new LinkedHashMap<>();
            Iterable<String> queryParameterNames = uri.getQueryParameterNames();
            Intrinsics.checkNotNullExpressionValue(queryParameterNames, "this.queryParameterNames");
            for (String str : queryParameterNames) {
                Intrinsics.checkNotNullExpressionValue(str, "string");
                // The prefix match is case-sensitive and the map keeps query order; e.g.
                // ?ndl_src=x&NDL_a=y&ndl_b= keeps only ndl_src=x, because NDL_a fails the prefix
                // and ndl_b is blank.
                if (StringsKt.startsWith(str, "ndl_", false)) {
                    String queryParameter = uri.getQueryParameter(str);
                    if (!(queryParameter == null || StringsKt.isBlank(queryParameter))) {
                        linkedHashMap.put(str, queryParameter);
                    }
                }
            }
            // Runs before the type check, even when the map is empty or no branch matches.
            AppUtils.scheduleAdCovertWorker(linkedHashMap);
            String queryParameter2 = uri.getQueryParameter("ddl_type");
            // A missing ddl_type becomes "", which matches no case, so only the worker scheduling
            // and the reset happen.
            if (queryParameter2 == null) {
                queryParameter2 = "";
            }
            // Each case tests the hash first and then confirms with equals, so a different string
            // with a colliding hash falls through to break.
            switch (queryParameter2.hashCode()) {
                case 2087959758:
                    if (queryParameter2.equals("ddl_type_onelink")) {
                        UriRouter uriRouter = UriRouter.INSTANCE;
                        Context requireContext = mainScreen.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        NavController navController = NavHostFragment.findNavController(mainScreen);
                        String url = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(url, "this.toString()");
                        // The onelink branch selects no tab and sends no analytics; it only
                        // routes, tagged "ddl_onelink".
                        UriRouter.openUrl(requireContext, navController, url, "ddl_onelink", "0");
                        break;
                    }
                    break;
                case 2090557070:
                    if (queryParameter2.equals("ddl_type_fb")) {
                        mainScreen.selectTab("fbads");
                        SensorsAnalytics.INSTANCE.trackDeferDeeplink("facebook", linkedHashMap);
                        // Only this branch guards routing; an exception from requireContext, the
                        // nav lookup or openUrl is printed and the LiveData reset still runs.
                        try {
                            UriRouter uriRouter = UriRouter.INSTANCE;
                            Context requireContext = mainScreen.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            NavController navController = NavHostFragment.findNavController(mainScreen);
                            String url = uri.toString();
                            Intrinsics.checkNotNullExpressionValue(url, "uri.toString()");
                            UriRouter.openUrl(requireContext, navController, url, "ddl_fb", "0");
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    break;
                case 1127047317:
                    if (queryParameter2.equals("ddl_type_install_referrer")) {
                        mainScreen.selectTab("InstallReferrer");
                        SensorsAnalytics.INSTANCE.trackDeferDeeplink("InstallReferrer", linkedHashMap);
                        UriRouter uriRouter = UriRouter.INSTANCE;
                        Context requireContext = mainScreen.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        NavController navController = NavHostFragment.findNavController(mainScreen);
                        String url = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(url, "this.toString()");
                        UriRouter.openUrl(requireContext, navController, url, "other", "0");
                        break;
                    }
                    break;
                case 2019761753:
                    // The pending flag is set below, so only the first firebase link on a screen
                    // whose flag is still false is handled; later ones reach only the reset.
                    if (queryParameter2.equals("ddl_type_firebase") && !mainScreen.pending) {
                        SensorsAnalytics.INSTANCE.trackDeferDeeplink("google", linkedHashMap);
                        mainScreen.selectTab("gads");
                        mainScreen.pending = true;
                        UriRouter uriRouter = UriRouter.INSTANCE;
                        Context requireContext = mainScreen.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        NavController navController = NavHostFragment.findNavController(mainScreen);
                        String url = uri.toString();
                        Intrinsics.checkNotNullExpressionValue(url, "uri.toString()");
                        // When openUrl returns false the branch falls back to navigating to the
                        // login screen.
                        if (!UriRouter.openUrl(requireContext, navController, url, "gads", "0")) {
                            queryParameter2 = uri.getQueryParameter("refer");
                            if (queryParameter2 == null) {
                                queryParameter2 = "";
                            }
                            StringsKt.isBlank(queryParameter2);
                            NavHostFragment.findNavController(mainScreen).navigate(R.id.action_to_loginScreen, null, null);
                            break;
                        }
                    }
                    break;
            }
            // Clearing the value stops a later re-subscription from receiving and routing the same
            // URI again.
            videoApp.getUriLiveData().setValue(null);
        }
    }
}
