/*
 * A one-argument function that maps a File to its name, the last path component without parent
 * directories; the shared instance holds no state, so it can be reused.
 */
package analytics.events;

import java.io.File;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileNameGetter extends Lambda implements Function1 {

    public static final FileNameGetter instance = new FileNameGetter();

    public FileNameGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Passing anything other than a File throws ClassCastException here.
        File file = (File) obj;
        Intrinsics.h(file, "it");
        String name = file.getName();
        Intrinsics.g(name, "it.name");
        return name;
    }
}
