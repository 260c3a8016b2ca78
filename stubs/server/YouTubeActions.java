// Stand-in for the YouTube actions service of the older screens (POST http://media-service.example/radio/youtube.php,
// sent by VideoActionModal after the YouTube login of their Settings). The service and YouTube sign-in are not
// rebuilt here: any non-empty user name and password count as signed in. A rating, comment or favourite of a
// video is stored (without the password) in the posts log of that URL and answered as VideoActionModal reads it:
// success="TRUE", or an error: BadAuthentication without credentials, "Favorite already exists" for a favourite
// that user has stored before. Run by StubServer (java stubs/server/StubServer.java finds this file beside it).
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.Map;

public class YouTubeActions {

    /** The answer to one post, given its form fields; log holds the actions stored before. */
    static synchronized byte[] answer(Map<String, String> form, Path log) throws Exception {
        String user = form.getOrDefault("username", ""), video = form.getOrDefault("videoId", "");
        String action = null;
        for (String name : List.of("rating", "comment", "favorite")) {
            if (form.containsKey(name)) action = name;
        }
        String line = action == null ? null : "username=" + encode(user) + "&videoId=" + encode(video) + "&" + action + "=" + encode(form.get(action));
        String error = null;
        // Both fields only need to be non-blank; the password is never checked against an account.
        if (user.isBlank() || form.getOrDefault("password", "").isBlank()) {
            error = "BadAuthentication";
        } else if (video.isBlank() || action == null) {
            error = "Missing videoId or action";
        } else if (action.equals("favorite") && Files.isRegularFile(log) && Files.readAllLines(log).contains(line)) {
            error = "Favorite already exists";
        } else {
            Files.createDirectories(log.getParent());
            Files.writeString(log, line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        return (error == null ? "<youtube success=\"TRUE\"/>" : "<youtube success=\"FALSE\"><error>" + error + "</error></youtube>")
            .getBytes(StandardCharsets.UTF_8);
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
