/*
 * Turns the project's AAR dependencies into inputs that a plain JVM build can use. main reads the
 * two path lists Maven wrote and passes each AAR to unpack. unpack spreads the AAR's jars into a
 * classes folder through unzip and write, and copies its res tree aside. main then builds one aapt
 * command from the app's res plus each main AAR's res and package. Only after aapt exits with 0
 * does it write the test properties file.
 */
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (Maven puts no AAR on a class path):
 * unpacks the classes of each AAR that Maven resolved into target/classes (test-only ones into
 * target/test-classes), then runs Debian's aapt once over the app's res and the AARs' res, which
 * gives the R classes (target/generated-sources/aapt) and the resource apk that Robolectric reads.
 * Arguments: the project folder, the framework-res.apk to link against.
 */
public class AarTool {

    /**
     * Captures the first package="..." attribute of a manifest; for package="a.b", group 1 is a.b.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        List<String> main = read(target.resolve("aar-main.txt"));
        List<String> test = read(target.resolve("aar-test.txt"));
        // An AAR on both lists stays only in the main list, so it is unpacked once, into classes,
        // and not again into test-classes.
        test.removeAll(main);

        // -f overwrites earlier output, -m puts R.java into package folders under -J, and
        // --auto-add-overlay lets later -S folders add resources that the first one lacks.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "--no-crunch",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", args[1],
                "-J", mkdirs(target.resolve("generated-sources/aapt")).toString(),
                "-F", target.resolve("resources.apk").toString(),
                "-S", base.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        List<String> all = new ArrayList<>(main);
        all.addAll(test);
        for (int i = 0; i < all.size(); i++) {
            // Main AARs come first in all, so the index alone picks the folder: with 2 main AARs
            // and 1 test AAR, indexes 0 and 1 go to classes and 2 goes to test-classes.
            Path classes = mkdirs(target.resolve(i < main.size() ? "classes" : "test-classes"));
            // Each AAR gets its own numbered folder (target/aar/0/res and so on), so two
            // libraries' files with the same name don't overwrite each other.
            Path res = target.resolve("aar/" + i + "/res");
            String manifest = unpack(Path.of(all.get(i)), classes, res);
            // res exists only if unpack wrote a res entry; test AARs never reach aapt, so their
            // resources get no R fields.
            if (i < main.size() && Files.isDirectory(res)) {
                command.add("-S");
                command.add(res.toString());
                // The matched package goes to --extra-packages, so aapt also writes an R class in
                // that library's package.
                Matcher m = PACKAGE.matcher(manifest);
                if (m.find()) {
                    packages.add(m.group(1));
                }
            }
        }
        command.add("--extra-packages");
        command.add(String.join(":", packages));
        // inheritIO sends aapt's output to the build log; a nonzero exit throws, so the properties
        // file below is never written after a failed link.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Placed under test-classes so the file is on the test class path; it names the app
        // manifest, the apk just built and the app's package.
        Path config = mkdirs(target.resolve("test-classes/com/android/tools")).resolve("test_config.properties");
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.apk")
                + "\nandroid_custom_package=com.elvifen.client\n");
    }

    private static List<String> read(Path list) throws IOException {
        // A missing or blank list file gives an empty list; otherwise entries are split on the
        // platform path separator, ":" on Linux.
        String text = Files.exists(list) ? Files.readString(list).trim() : "";
        // Wrapped in an ArrayList because main calls removeAll on the test list, which List.of and
        // Arrays.asList don't support.
        return new ArrayList<>(text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator)));
    }

    private static Path mkdirs(Path dir) throws IOException {
        return Files.createDirectories(dir);
    }

    /** Unpacks one AAR: classes.jar and libs/*.jar into classes, res/ into res. Returns its manifest. */
    private static String unpack(Path aar, Path classes, Path res) throws IOException {
        String manifest = "";
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                // The whole entry is read into memory so that a nested jar can be reopened as its
                // own stream from the bytes.
                byte[] bytes = zip.readAllBytes();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    unzip(new ByteArrayInputStream(bytes), classes);
                } else if (name.startsWith("res/")) {
                    // Only values XML is rewritten, so <id name="x"/> becomes <item type="id"
                    // name="x"/>; every other res file is copied byte for byte.
                    if (name.startsWith("res/values") && name.endsWith(".xml")) {
                        // aapt v1 rejects <id name=".."/> in values files.
                        bytes = new String(bytes, StandardCharsets.UTF_8)
                                .replace("<id name=", "<item type=\"id\" name=").getBytes(StandardCharsets.UTF_8);
                    }
                    // Dropping the "res/" prefix maps res/values/values.xml to
                    // <res>/values/values.xml.
                    write(res.resolve(name.substring(4)), bytes);
                } else if (name.equals("AndroidManifest.xml")) {
                    // If the AAR has no manifest, "" is returned and PACKAGE finds no match in
                    // main.
                    manifest = new String(bytes, StandardCharsets.UTF_8);
                }
            }
        }
        return manifest;
    }

    private static void unzip(InputStream in, Path dir) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String name = e.getName();
            // module-info.class and META-INF/MANIFEST* files stay out of the shared folder; every
            // other file is written, and a later jar replaces a same-named file from an earlier
            // one.
            if (!e.isDirectory() && !name.equals("module-info.class") && !name.startsWith("META-INF/MANIFEST")) {
                write(dir.resolve(name), jar.readAllBytes());
            }
        }
    }

    private static void write(Path file, byte[] bytes) throws IOException {
        // Parent folders are made first because directory entries are skipped and need not come
        // before their files.
        Files.createDirectories(file.getParent());
        Files.write(file, bytes);
    }
}
