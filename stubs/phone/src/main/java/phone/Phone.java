// The start: runs the app under Robolectric (its host here) against the stub back end, and reads typed commands,
// one a line, standing in for the screen and the user's finger. See README.md ("Run the app").
package phone;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts itself as a JUnit test under Robolectric and exits with 0 only when it passes. session
 * launches a Device, then passes each trimmed line from standard input to run until input ends or
 * "quit" is typed. run splits the line into at most three words, calls the Device, and says
 * whether to print the screen again. A RuntimeException is printed after "! " and the loop goes
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(Phone.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void session() throws Exception {
        Device d = new Device();
        System.out.println("stub back end at http://127.0.0.1:" + d.server.port());
        d.launch().settle();
        System.out.print(d.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        System.out.print("> ");
        System.out.flush();
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.equals("quit")) break;
            try {
                if (run(d, line)) System.out.print(d.screen());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            System.out.print("> ");
            System.out.flush();
        }
        d.stop();
    }

    /** Runs one command; answers whether the screen is worth printing again. */
    private static boolean run(Device d, String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "": return false;
            case "screen": d.settle(); return true;
            case "wait": if (w.length > 1) d.pass((long) (Double.parseDouble(w[1]) * 1000)); else d.settle(); return true;
            case "tap": d.tap(line.substring(4).trim()); return true;
            case "touch": d.touch(line.substring(6).trim()); return true;
            case "launch": d.launch().settle(); return true;
            case "type": d.type(w[1], w.length > 2 ? w[2] : ""); return true;
            case "menu": d.menu(w[1]); return true;
            case "back": d.back(); return true;
            case "swipe": d.swipe(line.substring(6).trim()); return true;
            case "finger": d.finger(); return true;
            case "gps": d.gps(Double.parseDouble(w[1]), Double.parseDouble(w[2])); return true;
            case "notification": d.openNotification(); return true;
            case "shot": d.shot(w[1]); System.out.println("saved " + w[1]); return false;
            case "push":
                Map<String, String> keys = new LinkedHashMap<>();
                for (String kv : line.substring(4).trim().split("\\s+(?=\\w+=)")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) keys.put(kv.substring(0, eq), kv.substring(eq + 1));
                }
                d.push(keys);
                return true;
            default:
                System.out.println("commands: screen, launch, tap ID|\"text\", touch ID|\"text\", type ID text, menu ID, back, swipe ID, wait [SECONDS],"
                        + " shot FILE.png, finger, gps LAT LON, push key=value ..., notification, quit");
                return false;
        }
    }
}
