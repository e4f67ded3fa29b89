/*
 * Formats the current process's UID and PID with a fixed provider label when the class loads. The
 * constructor only reads the package name from the given context.
 */
package app.diag;

import android.content.Context;
import android.os.Process;

public final class ProcessInfoLogger {
    // Builds a process description prefix; the result is not kept.
    static {
        String valueOf = String.valueOf("SplitInstallInfoProvider");

        int uid = Process.myUid();
        int pid = Process.myPid();
        // The label's length plus 39 fits the 17 fixed characters and two ints of up to 11
        // characters each (17 + 22 = 39).
        StringBuilder sb = new StringBuilder(valueOf.length() + 39);
        sb.append("UID: [");
        sb.append(uid);
        sb.append("]  PID: [");
        sb.append(pid);
        sb.append("] ");
        sb.append(valueOf);
    }

    public ProcessInfoLogger(Context context) {
        context.getPackageName();
    }
}
