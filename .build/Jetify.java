// Build tool: rewrites the old support-library references of an AAR to androidx, as Android's
// Gradle plugin would (jetifier-processor from Maven Central). Usage: Jetify in.aar out.aar
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) {
        // Builds the processor from the rewrite configuration bundled with the jetifier library.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        // Maps exactly one archive, first argument to second; fewer than two arguments throw at
        // the array access after the processor is built.
        processor.transform(Collections.singleton(new FileMapping(new File(args[0]), new File(args[1]))), true);
    }
}
