// Build helper, run by the pom (maven-antrun-plugin) in generate-sources: unpacks every AAR that
// maven-dependency-plugin copied to target/aar, rewrites old support-library AARs to androidx with
// Jetifier, mends their res/ for aapt v1, and writes target/aar.properties with the aapt arguments.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * For each .aar in target/aar, in sorted path order, main unpacks it once into
 * target/aar-x/<name>. It first runs the file through Jetifier into <name>-jetified.aar when
 * needsJetifier finds support-library code, and then mends its res. Every AAR, whether just
 * unpacked or already there, then adds its res folder and, when R.txt is non-empty, its manifest
 * package to what is written out.
 */
public class AarPrep {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path aars = target.resolve("aar"), out = target.resolve("aar-x");
        List<String> resArgs = new ArrayList<>(), pkgs = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting keeps the -S order and the package order the same from run to run.
            files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = out.resolve(name);
            // An existing folder counts as done: it is not jetified, unpacked or mended again, yet
            // it still gives its arguments below.
            if (!Files.isDirectory(dir)) {
                if (needsJetifier(aar)) {
                    Path jet = out.resolve(name + "-jetified.aar");
                    Files.createDirectories(out);
                    Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                            false, false, true, false, false, null);
                    p.transform2(Collections.singleton(new FileMapping(aar.toFile(), jet.toFile())), true, false);
                    aar = jet;
                }
                unzip(aar, dir);
                mendRes(dir.resolve("res"));
            }
            Path res = dir.resolve("res"), rtxt = dir.resolve("R.txt");
            if (Files.isDirectory(res)) resArgs.add(res.toAbsolutePath().toString());
            // An empty or absent R.txt adds no package; a present one needs AndroidManifest.xml,
            // else readString throws.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) {
                String manifest = Files.readString(dir.resolve("AndroidManifest.xml"));
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                // Only the first package attribute counts, and a package already seen is not added
                // twice.
                if (m.find() && !pkgs.contains(m.group(1))) pkgs.add(m.group(1));
            }
        }
        Properties props = new Properties();
        // Two folders /a/res and /b/res give "-S /a/res -S /b/res"; no folders give an empty
        // value.
        props.setProperty("aar.res", String.join(" ", resArgs.stream().map(r -> "-S " + r).collect(Collectors.toList())));
        props.setProperty("aar.packages", String.join(":", pkgs));
        try (Writer w = Files.newBufferedWriter(target.resolve("aar.properties"))) {
            props.store(w, null);
        }
    }

    static boolean needsJetifier(Path aar) throws IOException {
        // Files named androidx.* are taken as already converted and are never opened.
        if (aar.getFileName().toString().startsWith("androidx.")) return false;
        try (ZipFile z = new ZipFile(aar.toFile())) {
            ZipEntry e = z.getEntry("classes.jar");
            if (e == null) return false;
            byte[] bytes = z.getInputStream(e).readAllBytes();
            try (ZipInputStream jar = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                    // ISO-8859-1 turns each byte into one char, so the search finds the bytes of
                    // android/support/ anywhere in any entry; the first hit ends the scan.
                    if (new String(jar.readAllBytes(), StandardCharsets.ISO_8859_1).contains("android/support/")) return true;
                }
            }
        }
        return false;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = dir.resolve(e.getName()).normalize();
                // Entries that normalize outside dir, such as ../x, are skipped.
                if (!p.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                // Parents are made here because a file entry may come without its own directory
                // entry.
                Files.createDirectories(p.getParent());
                // Copies only the current entry's bytes; a repeated name overwrites the earlier
                // file.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 rejects <id name=> in values, format on android: attrs, and "@id/" forward references. */
    static void mendRes(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path x : xmls) {
            String t = Files.readString(x), n;
            // Folders such as values and values-v21 get the values fixes; layouts and all other
            // folders get the id fix.
            if (x.getParent().getFileName().toString().startsWith("values")) {
                // <id name="x"/> becomes <item type="id" name="x"/>, and the two regexes drop
                // format from android: attrs in either attribute order.
                n = t.replace("<id name=", "<item type=\"id\" name=")
                     .replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"")
                     .replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
            } else {
                // Only quoted references change: "@id/x" becomes "@+id/x".
                n = t.replace("\"@id/", "\"@+id/");
            }
            if (!n.equals(t)) Files.writeString(x, n);
        }
    }
}
