#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Copies src/main/java and stubs/ to the compiled source folder, less the files excluded in the pom.
2. Unpacks each AAR that Maven resolved: its classes.jar and libs/*.jar into target/classes (test-only
   AARs into target/test-classes), its res/ for aapt.
3. Links the app's resources with the AARs' against Debian's framework-res.apk (aapt v1): R.java for
   the app, one R.java per library package with the ids the app's link gave, and the resource APK.
4. Writes com/android/tools/test_config.properties, which Robolectric reads.

Usage: android_prepare.py BASEDIR SOURCES_OUT AARS_MAIN AARS_TEST [EXCLUDED_PATH ...]
"""
import os, re, shutil, subprocess, sys, zipfile

APP_PACKAGE = "com.lorridor.mcpe.mods"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def read_paths(path):
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def copy_sources(base, out, excluded):
    shutil.rmtree(out, ignore_errors=True)
    for root_name in ("src/main/java", "stubs"):
        root = os.path.join(base, root_name)
        for folder, _, files in os.walk(root):
            for name in files:
                src = os.path.join(folder, name)
                rel = os.path.relpath(src, root)
                if os.path.relpath(src, base) in excluded:
                    continue
                dst = os.path.join(out, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(src, dst)


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.namelist():
            if entry.endswith(".class") and not entry.startswith("META-INF/"):
                jar.extract(entry, dest)


def unpack_aar(aar, unpacked, classes_dir):
    """Returns (package, res dir or None, R.txt path or None) of the AAR."""
    name = os.path.basename(aar)[:-4]
    folder = os.path.join(unpacked, name)
    if not os.path.isdir(folder):
        with zipfile.ZipFile(aar) as z:
            z.extractall(folder)
        fix_res(os.path.join(folder, "res"))
    libs = os.path.join(folder, "libs")
    jars = [os.path.join(folder, "classes.jar")]
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            unpack_jar(jar, classes_dir)
    manifest = open(os.path.join(folder, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(folder, "res")
    rtxt = os.path.join(folder, "R.txt")
    return (package, res if os.path.isdir(res) and os.listdir(res) else None,
            rtxt if os.path.exists(rtxt) else None)


def fix_res(res):
    """Rewrites the three aapt2 forms that aapt v1 rejects."""
    if not os.path.isdir(res):
        return
    for folder, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(folder, name)
            text = open(path, encoding="utf-8").read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<attr ([^>]*?)\s*format="[^"]*"([^>]*name="android:[^"]+")', r"<attr \1\2", new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            if os.path.basename(folder).startswith("layout"):
                declared = set()

                def declare(match):
                    declared.add(match.group(2))
                    return '"@+id/%s"' % match.group(2)
                new = re.sub(r'"@(\+?)id/([^"]+)"',
                             lambda m: m.group(0) if m.group(2) in declared else declare(m), new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def parse_symbols(path):
    """R.txt lines: 'int type name value' or 'int[] styleable name { ... }'."""
    symbols = {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, keys, app_symbols, out):
    by_type = {}
    for rtype, name in sorted(keys):
        if (rtype, name) in app_symbols:
            by_type.setdefault(rtype, []).append((name,) + app_symbols[(rtype, name)])
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for name, jtype, value in by_type[rtype]:
            lines.append("    public static final %s %s = %s;" % (jtype, name, value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(lines) + "\n")


def main():
    base, sources, aars_main, aars_test = sys.argv[1:5]
    excluded = {os.path.normpath(p) for p in sys.argv[5:]}
    target = os.path.join(base, "target")
    copy_sources(base, sources, excluded)

    unpacked = os.path.join(target, "aars")
    main_list = read_paths(aars_main)
    libraries = [unpack_aar(a, unpacked, os.path.join(target, "classes")) for a in main_list]
    for aar in read_paths(aars_test):
        if aar not in main_list:
            unpack_aar(aar, unpacked, os.path.join(target, "test-classes"))

    symbols_dir = os.path.join(target, "symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    apk = os.path.join(target, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M",
               os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
               "-S", os.path.join(base, "src/main/res")]
    for _, res, _ in libraries:
        if res:
            command += ["-S", res]
    command += ["-J", sources, "-F", apk, "--output-text-symbols", symbols_dir]
    subprocess.run(command, check=True)

    app_symbols = parse_symbols(os.path.join(symbols_dir, "R.txt"))
    per_package = {}
    for package, _, rtxt in libraries:
        if rtxt and package != APP_PACKAGE:
            per_package.setdefault(package, set()).update(parse_symbols(rtxt).keys())
    for package, keys in per_package.items():
        write_r(package, keys, app_symbols, sources)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(base, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()
