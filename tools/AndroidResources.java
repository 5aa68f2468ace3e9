/*
 * Runs its steps in a fixed order from main, which first sets the shared static base and out that
 * later methods resolve paths against. Each AAR is unpacked, its res is rewritten in place by
 * fixLibraryRes, and the names in its R.txt are gathered per manifest package. writeAppValues and
 * frameworkAdditions then generate extra inputs for one aapt package call over the app's res and
 * every library's res. That call's merged R.txt feeds writeLibraryRs, so each library R carries
 * the final ids, and the last step writes the properties file for Robolectric. Every generated dir
 * except classes is wiped and remade by recreate.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * The build's Android step (what the Android Gradle plugin does for a real build), run by Maven
 * before compiling: unpacks each AAR's classes into target/classes, makes the libraries' resources
 * readable by Debian's aapt 10, packages the app's and the libraries' resources into one resource
 * APK for Robolectric, writes each library package's R, and tells Robolectric where all of it is.
 * The app keeps its own R.java: its ids are pinned with a generated public.xml.
 * Usage: java AndroidResources.java <project dir> <build dir> <android-all jar>
 */
public class AndroidResources {
    /**
     * Passed to aapt with -I so android: references resolve; frameworkAdditions also dumps it to
     * learn which framework symbols already exist.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set once at the start of main; writeAppValues reads base and frameworkAdditions reads out,
     * so neither may run before main sets them.
     */
    static Path base, out;

    public static void main(String[] a) throws Exception {
        base = Paths.get(a[0]).toAbsolutePath();
        out = Paths.get(a[1]).toAbsolutePath();
        Path classes = Files.createDirectories(out.resolve("classes"));
        // Each AAR's res, R.txt and manifest go under aar-res/<aar name>, wiped first.
        Path libs = recreate(out.resolve("aar-res"));
        Map<String, Path> libRes = new TreeMap<>();       // aar name -> its res dir
        Map<String, Set<String>> libSymbols = new TreeMap<>(); // package -> "type name" lines of R.txt
        List<Path> aars;
        // Sorted so the unpack order, and so which AAR's copy wins when two hold the same class
        // file, is the same on every run.
        try (Stream<Path> s = Files.list(out.resolve("aar"))) { aars = s.sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            // For example, foo.aar gives the name foo.
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = libs.resolve(name);
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                        unjar(z.getInputStream(e), classes);
                    else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))
                        copy(z.getInputStream(e), dir.resolve(n));
                }
            }
            // The rewrite happens before the dir is recorded, so the scans in writeAppValues and
            // frameworkAdditions and the aapt call all see rewritten files.
            if (Files.isDirectory(dir.resolve("res"))) { fixLibraryRes(dir.resolve("res")); libRes.put(name, dir.resolve("res")); }
            Path rtxt = dir.resolve("R.txt");
            // An AAR lacking R.txt or a manifest gets no R class, though its res is still
            // packaged.
            if (Files.exists(rtxt) && Files.exists(dir.resolve("AndroidManifest.xml"))) {
                // The package is taken by regex from the raw manifest text, not by XML parsing;
                // the first match wins.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) {
                    // AARs that share a manifest package merge into one symbol set and so into one
                    // R class.
                    Set<String> syms = libSymbols.computeIfAbsent(m.group(1), k -> new TreeSet<>());
                    for (String l : Files.readAllLines(rtxt)) {
                        // R.txt lines read like "int string app_name 0x7f010001"; fields 1 and 2
                        // give the key "string app_name", and the library's own value is dropped
                        // because aapt assigns new ids.
                        String[] p = l.split(" ");
                        if (p.length >= 3) syms.add(p[1] + " " + p[2]);
                    }
                }
            }
        }

        Path appRes = base.resolve("src/main/res");
        Path gen = recreate(out.resolve("generated-res"));
        List<Path> allRes = new ArrayList<>();
        allRes.add(appRes);
        allRes.addAll(libRes.values());
        // Must run before the aapt call, since it writes the public.xml and ids.xml that the call
        // picks up from gen with -S.
        writeAppValues(appRes, gen.resolve("values"), allRes);
        Path stub = frameworkAdditions(allRes, Paths.get(a[2]));

        Path rDir = recreate(out.resolve("aapt"));
        // With several -S dirs aapt takes the leftmost match, so app res and then the generated
        // values override library res of the same name; --auto-add-overlay lets later dirs add new
        // resources, and -m with -J writes R.java under rDir.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--no-crunch", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", FRAMEWORK, "-I", stub.toString(), "-S", appRes.toString(), "-S", gen.toString()));
        for (Path r : libRes.values()) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-J", rDir.toString(), "--output-text-symbols", rDir.toString(),
                "-F", out.resolve("resources.ap_").toString()));
        run(cmd);

        // This R.txt, written by --output-text-symbols, holds the final ids for app and library
        // resources alike.
        writeLibraryRs(Files.readAllLines(rDir.resolve("R.txt")), libSymbols, recreate(out.resolve("generated-sources/r")));

        // Written into classes so it lies on the test classpath, where Robolectric looks for
        // com/android/tools/test_config.properties.
        Path cfg = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_") + "\n"
                + "android_custom_package=me.besti.bestiapp\n");
    }

    /** aapt 10 predates some forms that newer libraries use: rewrite them into older equivalents. */
    static void fixLibraryRes(Path res) throws IOException {
        // Macros are gathered from every file first, because a @macro/ reference can sit in
        // another file than its definition.
        Map<String, String> macros = new HashMap<>();
        List<Path> files = xmlFiles(res);
        for (Path f : files) {
            Matcher m = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            // Only macros whose body is plain text (no tags) match, so only those are removed and
            // substituted.
            s = s.replaceAll("<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // For example, <macro name="m">@color/x</macro> turns each @macro/m into @color/x.
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey(), e.getValue());
            // For example, <id name="foo"/> becomes <item type="id" name="foo"/>.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // For example, <dimen name="w">50%</dimen> becomes a fraction item holding 50%.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            // A redeclared android: attr loses its format attribute, whether format comes after or
            // before name.
            s = s.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            // A file is rewritten only when something changed.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /** Pins the app's resources to the ids its R.java gives them, and declares every id seen. */
    static void writeAppValues(Path appRes, Path values, List<Path> allRes) throws IOException {
        Files.createDirectories(values);
        Set<String> defined = new HashSet<>();
        Set<String> ids = new TreeSet<>();
        // Matches both @id/x and @+id/x, in app and library files alike.
        Pattern idRef = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");
        for (Path r : allRes) for (Path f : xmlFiles(r)) {
            String s = Files.readString(f);
            Matcher m = idRef.matcher(s);
            while (m.find()) ids.add(m.group(1));
            // Only the app's own res counts toward defined; library files add just their ids.
            if (!r.equals(appRes)) continue;
            // Qualifiers are cut off, so values-night or values-v21 counts as values.
            String dir = f.getParent().getFileName().toString().split("-")[0];
            if (dir.equals("values")) {
                // Takes the type attribute when present, else the tag name, so <string name=...>
                // and <item type="dimen" name=...> both yield a type.
                Matcher v = Pattern.compile("<(\\w+)(?:\\s+type=\"(\\w+)\")?\\s+name=\"([^\"]+)\"").matcher(s);
                while (v.find()) {
                    String type = v.group(2) != null ? v.group(2) : v.group(1);
                    // A bare <item> carries no resource type, so it is skipped.
                    if (type.equals("item")) continue;
                    // R.java lists string-array and integer-array resources under class array.
                    if (type.equals("string-array") || type.equals("integer-array")) type = "array";
                    // Dots become underscores as in R field names: style Theme.App gives "style
                    // Theme_App".
                    defined.add(type + " " + v.group(3).replace('.', '_'));
                }
            }
        }
        // Each file outside values defines one resource named by the file name up to its first
        // dot: layout/main.xml gives "layout main", drawable/bg.9.png gives "drawable bg".
        for (Path f : allFiles(appRes)) {
            String dir = f.getParent().getFileName().toString().split("-")[0];
            if (!dir.equals("values")) defined.add(dir + " " + f.getFileName().toString().replaceFirst("\\..*$", ""));
        }
        StringBuilder pub = new StringBuilder("<resources>\n");
        // R.java is parsed by regex: nested classes must close with a brace at four-space indent,
        // and only lowercase-hex int fields match, so int[] styleable fields are not pinned.
        Pattern cls = Pattern.compile("public static final class (\\w+) \\{(.*?)\\n    \\}", Pattern.DOTALL);
        Pattern field = Pattern.compile("int (\\w+) = (0x[0-9a-f]+);");
        Matcher c = cls.matcher(Files.readString(base.resolve("src/main/java/me/besti/bestiapp/R.java")));
        while (c.find()) {
            Matcher f = field.matcher(c.group(2));
            while (f.find()) {
                // Every id from R.java is pinned and declared; other types are pinned only when
                // the app defines them, so public.xml names only resources that exist.
                if (c.group(1).equals("id")) ids.add(f.group(1));
                else if (!defined.contains(c.group(1) + " " + f.group(1))) continue;
                pub.append("  <public type=\"").append(c.group(1)).append("\" name=\"").append(f.group(1))
                        .append("\" id=\"").append(f.group(2)).append("\"/>\n");
            }
        }
        // The public entries make aapt give each listed resource the id R.java already has, so the
        // hand-kept R.java stays valid.
        Files.writeString(values.resolve("public.xml"), pub.append("</resources>\n"));
        StringBuilder idx = new StringBuilder("<resources>\n");
        // ids.xml declares, sorted, every id seen in any res file or in R.java, so an id that no
        // file creates with @+id still resolves.
        for (String id : ids) idx.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(values.resolve("ids.xml"), idx.append("</resources>\n"));
    }

    /**
     * The API 29 framework-res.apk lacks symbols that newer libraries use (android:lStar,
     * @android:color/system_*...). Builds a small "android" package holding those public symbols
     * with their real ids, read from android-all's android.R; aapt merges it into "android".
     */
    static Path frameworkAdditions(List<Path> allRes, Path androidAll) throws Exception {
        Set<String> have = new HashSet<>();
        // Dump lines read like "resource 0x01xxxxxx android:attr/name", each giving a key such as
        // "attr name".
        Matcher d = Pattern.compile("resource 0x01[0-9a-f]+ android:(\\w+)/(\\w+)")
                .matcher(run(List.of("aapt", "dump", "resources", FRAMEWORK)));
        while (d.find()) have.add(d.group(1) + " " + d.group(2));
        Set<String> want = new TreeSet<>();
        // Explicit @android:type/name or ?android:type/name references, then ?android:name"
        // values, android:name= attributes, and name="android:x" declarations; the last three
        // capture an empty type, counted as attr.
        Pattern[] refs = {
                Pattern.compile("[@?]android:(attr|color|dimen|drawable|string|style|integer|bool|id|layout|anim|interpolator)/([\\w.]+)"),
                Pattern.compile("\\?android:()([\\w]+)\""),
                Pattern.compile("\\sandroid:()(\\w+)="),
                Pattern.compile("name=\"android:()(\\w+)\"")};
        for (Path r : allRes) for (Path f : xmlFiles(r)) {
            String s = Files.readString(f);
            for (Pattern p : refs) {
                Matcher m = p.matcher(s);
                while (m.find()) {
                    String type = m.group(1).isEmpty() ? "attr" : m.group(1);
                    // Dots become underscores as in android.R field names.
                    String name = m.group(2).replace('.', '_');
                    if (!have.contains(type + " " + name)) want.add(type + " " + name);
                }
            }
        }
        Path dir = recreate(out.resolve("android-additions"));
        StringBuilder pub = new StringBuilder("<resources>\n"), defs = new StringBuilder("<resources>\n");
        // With a null parent the loader sees only the android-all jar, so android.R comes from
        // that jar and not from the running JVM.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String w : want) {
                String[] p = w.split(" ");
                int id;
                try {
                    // For example, "attr lStar" looks up android.R$attr.lStar; a name android.R
                    // lacks is skipped and gets no definition.
                    Field f = Class.forName("android.R$" + p[0], false, cl).getField(p[1]);
                    id = f.getInt(null);
                } catch (ReflectiveOperationException e) { continue; }
                // %08x writes the full eight hex digits of the id.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", p[0], p[1], id));
                switch (p[0]) {
                    // The definitions are placeholders that only need to be valid for their type:
                    // attrs accept any format, colors are grey, numbers zero, booleans false,
                    // strings empty.
                    case "attr": defs.append("  <attr name=\"" + p[1] + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"); break;
                    case "color": defs.append("  <color name=\"" + p[1] + "\">#ff808080</color>\n"); break;
                    case "dimen": defs.append("  <dimen name=\"" + p[1] + "\">0dp</dimen>\n"); break;
                    case "style": defs.append("  <style name=\"" + p[1] + "\"/>\n"); break;
                    case "integer": defs.append("  <integer name=\"" + p[1] + "\">0</integer>\n"); break;
                    case "bool": defs.append("  <bool name=\"" + p[1] + "\">false</bool>\n"); break;
                    case "string": defs.append("  <string name=\"" + p[1] + "\"></string>\n"); break;
                    // Any other type (drawable, id, layout, anim...) becomes an item of that type
                    // holding a transparent color.
                    default: defs.append("  <item type=\"" + p[0] + "\" name=\"" + p[1] + "\">#00000000</item>\n");
                }
            }
        }
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub.append("</resources>\n"));
        Files.writeString(dir.resolve("res/values/values.xml"), defs.append("</resources>\n"));
        // Package android lets these symbols answer @android: references when the apk is passed to
        // aapt with -I.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = dir.resolve("android-additions.apk");
        // -x makes aapt give framework-style (non-application) ids, and -I FRAMEWORK lets the
        // additions refer to existing framework resources.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-I", FRAMEWORK, "-F", apk.toString()));
        return apk;
    }

    /** Each library's R, with the names of its own R.txt and the final values aapt gave them. */
    static void writeLibraryRs(List<String> finalR, Map<String, Set<String>> libs, Path src) throws IOException {
        // Maps "type name" to type and value: "int string app_name 0x7f010001" gives key "string
        // app_name" and value "int 0x7f010001".
        Map<String, String> values = new LinkedHashMap<>();
        for (String l : finalR) {
            // The limit of 4 keeps a styleable array's braces and commas whole in the last part.
            String[] p = l.split(" ", 4);
            if (p.length == 4) values.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        for (Map.Entry<String, Set<String>> lib : libs.entrySet()) {
            Set<String> syms = lib.getValue();
            Map<String, StringBuilder> types = new TreeMap<>();
            for (String sym : syms) {
                String v = values.get(sym);
                // A library symbol missing from the merged table is left out of that library's R.
                if (v == null) continue;
                String[] tn = sym.split(" "), kv = v.split(" ", 2);
                // The value text is copied as is, so an int[] keeps its { ... } literal.
                String decl = kv[0].equals("int[]")
                        ? "public static final int[] " + tn[1] + " = " + kv[1] + ";\n"
                        : "public static final int " + tn[1] + " = " + kv[1] + ";\n";
                types.computeIfAbsent(tn[0], k -> new StringBuilder()).append("    ").append(decl);
            }
            // One R per package, with a nested class per type; types and names come out sorted,
            // and a package whose symbols all drop out still gets an empty R.
            StringBuilder j = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                j.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            Path f = src.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, j.append("}\n"));
        }
    }

    static String run(List<String> cmd) throws Exception {
        // Output is merged and read fully before waitFor, so the child cannot stall on a full
        // pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String o = new String(p.getInputStream().readAllBytes());
        // The whole output goes to stderr, but the message names only the first two words of the
        // command, such as "aapt package".
        if (p.waitFor() != 0) { System.err.println(o); throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2))); }
        return o;
    }

    static void unjar(InputStream in, Path to) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            // && binds tighter than ||: directories and META-INF entries are skipped, except
            // .kotlin_module files, which Kotlin uses to find top-level declarations.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().endsWith(".kotlin_module")) continue;
            copyStream(z, to.resolve(e.getName()));
        }
    }

    /**
     * copy closes its stream; copyStream does not, so unjar can keep reading entries from the same
     * ZipInputStream.
     */
    static void copy(InputStream in, Path to) throws IOException { try (in) { copyStream(in, to); } }

    static void copyStream(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    /**
     * A missing dir gives an empty list, so an app without src/main/res contributes no files.
     */
    static List<Path> allFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    }

    static List<Path> xmlFiles(Path dir) throws IOException {
        return allFiles(dir).stream().filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }

    /**
     * Reverse path order deletes children before their parents; a failed delete is ignored, then
     * the dir is made again.
     */
    static Path recreate(Path dir) throws IOException {
        if (Files.exists(dir)) try (Stream<Path> s = Files.walk(dir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        return Files.createDirectories(dir);
    }
}
