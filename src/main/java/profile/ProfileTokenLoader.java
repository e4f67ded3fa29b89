/*
 * Produces the (timestamp, md5) signature pair for the profile's verification request, as a
 * SingleOnSubscribe that ProfileDataBinder runs on the io scheduler. It reads the advertising id,
 * and caches and records a usable one in InstallIdProvider and AppLocale. Otherwise it substitutes
 * the install id. It then hashes the id, a salt and the current time. The Consumer side receives a
 * list of strings and uses nothing from it.
 */
package profile;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import fg.InstallIdProvider;

import app.util.FileUtils;

import group.video.common.ui.profile.ProfileFragment;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

import locator.AppLocale;

public final class ProfileTokenLoader implements io.reactivex.functions.Consumer, io.reactivex.SingleOnSubscribe {
    public final ProfileFragment fragment;

    @Override
    public final void subscribe(io.reactivex.SingleEmitter singleEmitter) throws Exception {
        Fragment this_run = this.fragment;
        int i = ProfileFragment.DEFAULT_CODE;
        x3.a_2.l(this_run, "this$0");
        // getAdvertisingIdInfo must not run on the main thread. Any exception it throws ends the
        // Single with an error, and ProfileEditMenuListener's fallback then signs the install id
        // instead.
        String it = AdvertisingIdClient.getAdvertisingIdInfo(this_run.requireContext().getApplicationContext()).getId();
        if (it == null) {
            it = "";
        }
        // Falls back to the install id when the advertising id is missing or zeroed out
        Pattern compile = Pattern.compile("^[0_\\-]+$");
        // For example, '00-00' matches the pattern and falls to the install id, while an id
        // containing any other character is kept.
        if (it.length() > 0 && !compile.matcher(it).matches()) {
            InstallIdProvider.cacheAdvertisingId(it);
            AppLocale appLocale = AppLocale.INSTANCE;
            appLocale.setAdvertisingId(it);
        } else {
            it = InstallIdProvider.getInstallId(this_run.requireContext().getApplicationContext());
            x3.a_2.k(it, "getInstallId(requireContext().applicationContext)");
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Same hash layout as the fallback in ProfileEditMenuListener: id, salt, then the
        // millisecond value that is emitted as the pair's first element.
        String hash = FileUtils.INSTANCE.md5(it + "YOUR_SIGNATURE_SALT" + currentTimeMillis);
        kotlin.Pair pair = new kotlin.Pair<>(Long.valueOf(currentTimeMillis), hash);
        singleEmitter.onSuccess(pair);
    }

    @Override
    public final void accept(Object obj) {
        ProfileFragment this_run = this.fragment;
        List<String> ids = (List) obj;
        int i = ProfileFragment.DEFAULT_CODE;
        x3.a_2.l(this_run, "this$0");
        x3.a_2.k(ids, "it");
    }

    public ProfileTokenLoader(ProfileFragment fragment) {
        this.fragment = fragment;
    }
}
