// Run by the build (pom.xml, generate-sources) with the served jetifier-processor on the class path:
// turns the served androidx.leanback AAR back into android.support.v17.leanback, which no registry serves.
// Usage: java -cp <jetifier-processor and its dependencies> build/ReverseJetify.java <in.aar> <out.aar>
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.util.Set;

public class ReverseJetify {
    public static void main(String[] args) {
        File in = new File(args[0]);
        File out = new File(args[1]);
        // Skips the conversion while the output is at least as new as the input AAR, so a rebuild
        // with an unchanged input does no work.
        if (out.exists() && out.lastModified() >= in.lastModified()) {
            return;
        }
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        // The loaded default config is the androidx mapping; with the reversed flag the processor
        // maps androidx names back to android.support ones.
        Processor processor = Processor.Companion.createProcessor4(config, true /* reversed */, false, true, false,
                false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        // Converts just the one AAR, writing the result to the output path.
        processor.transform(Set.of(new FileMapping(in, out)), false);
    }
}
