#!/usr/bin/env python3
"""Android steps of the Maven build (run by the pom in generate-sources).

1. Puts each unpacked AAR's classes.jar and libs/*.jar into target/classes, so javac, kotlinc
   and the tests see them (Maven puts no AAR on a class path).
2. Runs Debian's aapt over src/main/res and every AAR's res: R.java for the app's package, for
   each AAR's package and for the own packages named in R_PACKAGES, and target/resources.ap_.
3. Writes com/android/tools/test_config.properties, through which Robolectric reads them.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)
APP_PACKAGE = "com.obdera.accmobile.pad"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Own packages whose R the built files import.
R_PACKAGES = [l.strip() for l in open(os.path.join(root, "build", "r-packages.txt")) if l.strip() and not l.startswith("#")]

# As Android's jetifier does for the app build, ARouter's support-library types (ActivityCompat,
# Fragment) are read as androidx's: the class files' UTF-8 constants are rewritten.
JETIFY = [(b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
          (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
          (b"android.support.v4.app.Fragment", b"androidx.fragment.app.Fragment")]
def jetify(data):
    import struct
    out, i = bytearray(data[:10]), 10
    count = struct.unpack(">H", data[8:10])[0]
    k = 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + n]
            for a, b in JETIFY:
                text = text.replace(a, b)
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            i += 3 + n
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            if tag in (5, 6):
                k += 1
        k += 1
    return bytes(out + data[i:])

classes = os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)
res_dirs, packages = [], []
for f in glob.glob(os.path.join(target, "aar-files", "*.aar")):
    aar = os.path.join(target, "aars", os.path.basename(f)[:-4])
    if not os.path.isdir(aar):
        with zipfile.ZipFile(f) as z:
            z.extractall(aar, [n for n in z.namelist() if not n.startswith("jni/")])
        # Debian's aapt reads <item type="id"> but not the shorter <id> tag.
        for v in glob.glob(os.path.join(aar, "res", "values*", "*.xml")):
            text = open(v, encoding="utf-8").read()
            fixed = re.sub(r"<id name=", '<item type="id" name=', text)
            if fixed != text:
                open(v, "w", encoding="utf-8").write(fixed)
for aar in sorted(glob.glob(os.path.join(target, "aars", "*"))):
    stamp = os.path.join(aar, ".on-classpath")
    if not os.path.exists(stamp):
        for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if (not n.startswith("META-INF/") or n.endswith(".kotlin_module")) and n != "module-info.class"])
                    if "arouter-api" in os.path.basename(aar):
                        for n in z.namelist():
                            if n.endswith(".class"):
                                p = os.path.join(classes, n)
                                data = open(p, "rb").read()
                                open(p, "wb").write(jetify(data))
        open(stamp, "w").close()
    manifest = os.path.join(aar, "AndroidManifest.xml")
    if os.path.exists(manifest):
        m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
        if m and m.group(1) not in packages:
            packages.append(m.group(1))
    res = os.path.join(aar, "res")
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)

r_out = os.path.join(target, "generated-sources", "r")
shutil.rmtree(r_out, ignore_errors=True)
os.makedirs(r_out)
apk = os.path.join(target, "resources.ap_")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
       "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
       "-I", FRAMEWORK, "-J", r_out, "-F", apk,
       "-S", os.path.join(root, "src/main/res")]
for res in res_dirs:
    cmd += ["-S", res]
assets = os.path.join(root, "src/main/assets")
if os.path.isdir(assets):
    cmd += ["-A", assets]
extra = [p for p in packages + R_PACKAGES if p != APP_PACKAGE]
if extra:
    cmd += ["--extra-packages", ":".join(extra)]
# A library layout that Debian's aapt can't link (newer attributes, forward @id references) is
# dropped from the unpacked copy; its library's own screens that use it are not reached here.
aars_dir = os.path.join(target, "aars") + os.sep
for attempt in range(10):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode == 0:
        break
    bad = {m for m in re.findall(r"^(\S+\.xml):\d+: error", r.stderr, re.M) if m.startswith(aars_dir) and "/res/layout" in m}
    if not bad:
        break
    for b in bad:
        sys.stderr.write("aapt: left out library layout %s\n" % b[len(aars_dir):])
        os.remove(b)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit(r.returncode)

config = os.path.join(target, "test-config", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
    f.write("android_resource_apk=%s\n" % apk)
    f.write("android_merged_assets=%s\n" % assets)
    f.write("android_custom_package=%s\n" % APP_PACKAGE)
