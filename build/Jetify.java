// Build step: rewrites the support-library AARs (android.support.*) to androidx in place, as Android's Jetifier does.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    /**
     * Each argument is an AAR path; its result goes to a main folder two levels up, so
     * libs/x/foo.aar is written as libs/main/foo.aar.
     */
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (String name : args) {
            File aar = new File(name);
            // A bare file name has no parent and throws NullPointerException here, and a one-level
            // path such as x/foo.aar writes main/foo.aar relative to the working directory.
            files.add(new FileMapping(aar, new File(aar.getParentFile().getParentFile(), "main/" + aar.getName())));
        }
        // All mappings are processed in one call with the processor's default config.
        Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null)
                .transform2(files, true, false);
    }
}
