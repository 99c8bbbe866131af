#!/usr/bin/env python3
"""Android steps of the Maven build (run by the pom in generate-sources).

1. Puts each unpacked AAR's classes.jar and libs/*.jar into target/classes, so javac, kotlinc
   and the tests see them (Maven puts no AAR on a class path).
2. Runs Debian's aapt over src/main/res and every AAR's res: R.java for the app's package, for
   each AAR's package and for the own packages named in R_PACKAGES, and target/resources.ap_.
3. Writes com/android/tools/test_config.properties, through which Robolectric reads them.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
root = os.path.dirname(target)
APP_PACKAGE = "com.obdera.accmobile.pad"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Own packages whose R the built files import.
R_PACKAGES = [l.strip() for l in open(os.path.join(root, "build", "r-packages.txt")) if l.strip() and not l.startswith("#")]

# As Android's jetifier does, a library's references to the old support library are read as androidx's.
JETIFIER = [(b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat"),
            (b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
            (b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
            (b"android/support/annotation/", b"androidx/annotation/"),
            (b"android/support/v4/view/NestedScrolling", b"androidx/core/view/NestedScrolling"),
            (b"android/support/v4/view/ScrollingView", b"androidx/core/view/ScrollingView"),
            (b"android/support/v4/view/ViewCompat", b"androidx/core/view/ViewCompat"),
            (b"android/support/v4/view/ViewPager", b"androidx/viewpager/widget/ViewPager"),
            (b"android/support/v4/widget/NestedScrollView", b"androidx/core/widget/NestedScrollView"),
            (b"android/support/v4/content/ContextCompat", b"androidx/core/content/ContextCompat"),
            (b"android/support/v7/widget/RecyclerView", b"androidx/recyclerview/widget/RecyclerView"),
            (b"android/support/v7/widget/LinearLayoutManager", b"androidx/recyclerview/widget/LinearLayoutManager"),
            (b"android/support/v7/widget/GridLayoutManager", b"androidx/recyclerview/widget/GridLayoutManager"),
            (b"android/support/v7/widget/StaggeredGridLayoutManager", b"androidx/recyclerview/widget/StaggeredGridLayoutManager"),
            (b"android/support/v7/widget/OrientationHelper", b"androidx/recyclerview/widget/OrientationHelper"),
            (b"android/support/v7/widget/SimpleItemAnimator", b"androidx/recyclerview/widget/SimpleItemAnimator"),
            (b"android/support/design/widget/AppBarLayout", b"com/google/android/material/appbar/AppBarLayout"),
            (b"android/support/design/widget/CoordinatorLayout", b"androidx/coordinatorlayout/widget/CoordinatorLayout")]
SLOTS = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def jetify(data):
    if b"android/support/" not in data:
        return data
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in JETIFIER:
                text = text.replace(old, new)
            out.append(b"\x01" + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SLOTS[tag]])
            i += 1 + SLOTS[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b"".join(out)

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
                    for n in z.namelist():
                        if n.endswith("/") or n == "module-info.class" or (n.startswith("META-INF/") and not n.endswith(".kotlin_module")):
                            continue
                        dest = os.path.join(classes, n)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        data = z.read(n)
                        with open(dest, "wb") as fh:
                            fh.write(jetify(data) if n.endswith(".class") else data)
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
