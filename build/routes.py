#!/usr/bin/env python3
"""ARouter's route tables and Autowired helpers for the built classes (run by the pom in process-classes).

ARouter's annotation processors (arouter-compiler's AutowiredProcessor and RouteProcessor) run over the
compiled classes that carry @Route or @Autowired fields, Java and Kotlin alike (javac -proc:only takes class
names), and what they write is compiled into target/classes (the route tables under
com.alibaba.android.arouter.routes, each X$$ARouter$$Autowired beside X), as the Android build would. A class
whose helper the sources already hold keeps that one.
"""
import glob, os, re, shutil, struct, subprocess, sys, zipfile

target = os.path.abspath(sys.argv[1])
classes = os.path.join(target, "classes")
cp = classes + os.pathsep + open(os.path.join(target, "classpath.txt")).read().strip()
MARK = b"Lcom/alibaba/android/arouter/facade/annotation/Route;"
AUTOWIRED = b"Lcom/alibaba/android/arouter/facade/annotation/Autowired;"
names = []
for d, _, fs in os.walk(classes):
    if d.startswith(os.path.join(classes, "androidx")) or d.startswith(os.path.join(classes, "com", "alibaba")):
        continue
    for f in fs:
        if f.endswith(".class") and "$" not in f:
            p = os.path.join(d, f)
            with open(p, "rb") as fh:
                data = fh.read()
                if MARK in data or AUTOWIRED in data:
                    names.append(os.path.relpath(p, classes)[:-6].replace(os.sep, "."))
# As Android's jetifier does for the app build, the processor's support-library Fragment type is read
# as androidx's.
def jetified(jar):
    dest = os.path.join(target, "arouter-compiler-jetified.jar")
    old, new = b"android.support.v4.app.Fragment", b"androidx.fragment.app.Fragment"
    with zipfile.ZipFile(jar) as zin, zipfile.ZipFile(dest, "w") as zout:
        for item in zin.infolist():
            data = zin.read(item)
            if item.filename.endswith(".class"):
                data = data.replace(b"\x01" + struct.pack(">H", len(old)) + old, b"\x01" + struct.pack(">H", len(new)) + new)
            zout.writestr(item, data)
    return dest
cp = os.pathsep.join(jetified(e) if "arouter-compiler" in e else e for e in cp.split(os.pathsep))
def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout[-5000:] + r.stderr[-5000:])
        sys.exit(1)
out = os.path.join(target, "generated-sources", "routes")
shutil.rmtree(out, ignore_errors=True)
os.makedirs(out)
if names:
    run(["javac", "-proc:only", "-processor", "com.alibaba.android.arouter.compiler.processor.AutowiredProcessor,"
                    "com.alibaba.android.arouter.compiler.processor.RouteProcessor",
                    "-AAROUTER_MODULE_NAME=app", "-cp", cp, "-processorpath", cp, "-s", out, "-d", out,
                    "-nowarn", "-Xlint:none"] + sorted(names))
    own = set()
    for f in glob.glob(os.path.join(target, "..", "src", "main", "java", "**", "*Autowired*.*"), recursive=True):
        own.update(re.findall(r"class `?(\w+)\$\$ARouter\$\$Autowired", open(f, encoding="utf-8").read()))
    srcs = [f for f in glob.glob(os.path.join(out, "**", "*.java"), recursive=True)
            if os.path.basename(f).split("$$")[0] not in own or not f.endswith("$$ARouter$$Autowired.java")]
    if srcs:
        run(["javac", "-proc:none", "-nowarn", "-cp", cp, "-d", classes] + srcs)
print("ARouter: %d classes with @Route or @Autowired" % len(names))
