// Part of the backend stand-in (see ServerStandIn): the files that clients upload. A multipart
// request's file parts are stored here, and the handler sees each such part's field as the url
// that serves the file back (GET /files/<n>/<name>), and "#files" names those fields in the order
// sent; its text parts come as plain fields. Other files to download are put in with store().
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Uploads {
    static final Map<String, byte[]> FILES = new ConcurrentHashMap<>();
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static int nextFile = 1;

    /** Splits a multipart body into fields; base is the server's own url, for the files' urls. */
    static void parse(String contentType, byte[] body, String base, Map<String, String> into) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps every byte as one char, so the files' bytes come back unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        StringBuilder files = new StringBuilder();
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher fileName = FILE_NAME.matcher(headers);
            if (fileName.find()) {
                String stored = (nextFile++) + "/" + fileName.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
                FILES.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                into.put(name.group(1), base + "files/" + stored);
                files.append(files.length() == 0 ? "" : ",").append(name.group(1));
            } else {
                into.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        into.put("#files", files.toString());
    }

    /** Stores a file to be served as files/name; answers that path. */
    static String store(String name, byte[] bytes) {
        FILES.put(name, bytes);
        return "files/" + name;
    }

    /** Answers GET /files/<name> with the stored bytes (404 when none); false for other paths. */
    static boolean serveFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!path.startsWith("/files/")) {
            return false;
        }
        byte[] file = FILES.get(path.substring("/files/".length()));
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
        }
        exchange.close();
        return true;
    }
}
