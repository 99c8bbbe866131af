#!/usr/bin/env python3
"""Id classes and resources, kept by hand (the build does not run this). Run in the repo root after one
`mvn compile` (it reads the unpacked AARs in target/aars).

  python3 build/ids.py check   report: conflicting numbers, placeholders, members callers lack
  python3 build/ids.py sync    1. gives each id class the members its callers use that it lacks
                                  (`= R.<type>.<name>`; layout members once the layout exists),
                               2. writes placeholders for the resources the code names that nothing
                                  else defines (values/ids.xml, values/id_*.xml, anim/),
                               3. writes values/public.xml: each resource src/main/res defines that
                                  the code's id classes give a number, at that number.
Run `sync` again after adding or removing resources (a layout, a real string, a drawable file):
placeholders that something else now defines are dropped, public.xml follows.
"""
import collections, glob, json, os, re, sys

SRC = "src/main/java"
RES = "src/main/res"
APP_R = "com.obdera.accmobile.pad.R"
TYPES = {0x01: "anim", 0x03: "array", 0x06: "color", 0x07: "dimen", 0x08: "drawable", 0x0a: "id",
         0x0d: "layout", 0x12: "string", 0x13: "style"}
# Classes whose kind is not what their type byte says, and whose numbers are left out of public.xml.
KIND_OVERRIDE = {}
VALUES_IGNORED = set()
# Id classes that hold no numbers (fields refer to R), with their kind.
R_CLASSES = {
    # the code gives anims type 0x01, which Debian's aapt keeps for attr (NOT_PUBLIC below)
    "app/player/aidl/AnimIds.java": "anim",
    "app/res4/AnimRes.java": "anim",
    "app/res/ids2/DimenIdHolder.java": "dimen",
    "app/exam/SoundIds.java": "raw",
    "app/exam/ColorRes.java": "color",
    "app/exam/DimenRes.java": "dimen",
    "app/core/component/res/IdRes.java": "id",
    "app/core/component/res/LayoutRes.java": "layout",
    "app/resources/string/BaseUiLayouts.java": "layout",
    "app/resources/string/BaseUiViewIds.java": "id",
    "app/pad/base/module/login/Layouts.java": "layout",
    "capture/sdk/app/core/Ids.java": "id",
    "app/common/base/resources/StringRes.java": "string",
    "app/drawable/AnimResources.java": "anim",
    "app/core/module/mine/res/DrawableResources.java": "drawable",
    "app/drawable/AppIds.java": "id",
    "app/drawable/AppLayouts.java": "layout",
    "app/res2/ColorResIds.java": "color",
    "app/ui/resource/Drawables.java": "drawable",
    "app/ui/resource/Styles.java": "style",
    "app/common/web/util/Colors.java": "color",
    "app/resources/string/BaseUiLayouts.java": "layout",
    "app/resources/string/BaseUiViewIds.java": "id",
    "app/res/pad/ui/mine/MineLayouts.java": "layout",
    "app/res/pad/ui/login/LoginIds.java": "id",
    "app/res/pad/ui/login/LoginLayouts.java": "layout",
    "capture/sdk/app/core/Strings.java": "string",
    "app/drawable/AnnounceDimenRes.java": "dimen",
    "app/drawable/AppColors.java": "color",
    "base/core/live/app/AppDrawables.java": "drawable",
    "app/common/padui/res/PadLayouts.java": "layout",
    "app/common/padui/res/PadViewIds.java": "id",
    "lib/core/exam/ColorResources.java": "color",
    "biz/talroro/core/CoreColorIds.java": "color",
    "biz/talroro/core/CoreStringIds.java": "string",
    "biz/talroro/core/CoreViewIds.java": "id",
    "shared/framework/download/DownloadStringRes.java": "string",
    "lib/core/exam/LayoutResources.java": "layout",
}
GENERATED = {  # placeholder files this tool owns
    "id": "values/ids.xml", "string": "values/id_strings.xml", "color": "values/id_colors.xml",
    "dimen": "values/id_dimens.xml", "style": "values/id_styles.xml", "drawable": "values/id_drawables.xml",
}
# Debian's aapt (aapt1) aborts with "First type is not attr!" unless attr is type 0x01; the code gives
# 0x01 to anim, so anims keep aapt's own ids (the anim classes refer to R.anim).
NOT_PUBLIC = {"anim"}
STYLE_NAMES = {}  # R field name -> resource name, for styles defined with dots
PLACEHOLDER_MARK = "<!-- placeholder (build/ids.py) -->"
HEADER = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"


def strip_comments(s):
    return re.sub(r"//[^\n]*|/\*.*?\*/", lambda m: re.sub(r"[^\n]", " ", m.group(0)), s, flags=re.S)


def read(p):
    with open(p, encoding="utf-8", errors="replace") as f:
        return f.read()


def java_files():
    for d, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith((".java", ".kt")):
                yield os.path.join(d, f)


def parse_values(path):
    s = strip_comments(read(path))
    decl = set(re.findall(r"\bint\s+(\w+)\s*[=;]", s))
    vals = {}
    for m in re.finditer(r"\b(\w+)\s*=\s*([^;=]+?)\s*;", s):
        if m.group(1) in decl:
            try:
                vals[m.group(1)] = int(m.group(2), 0)
            except ValueError:
                pass
    refs = dict((n, (t, r)) for n, t, r in re.findall(r"\b(\w+)\s*=\s*R\.(\w+)\.(\w+)\s*;", s) if n in decl)
    return decl, vals, refs


def id_classes():
    """rel path -> (kind, declared names, {name: value})"""
    out = {}
    for p in java_files():
        rel = os.path.relpath(p, SRC)
        if rel in R_CLASSES:
            if os.path.exists(p):
                decl, _, _ = parse_values(p)
                out[rel] = (R_CLASSES[rel], decl, {})
            continue
        s = read(p)
        if not re.search(r"0x7[fF][0-9a-fA-F]{6}\b|\b21[34]\d{7}\b", s):
            continue
        decl, vals, _ = parse_values(p)
        vals = {n: v for n, v in vals.items() if 0x7f000000 <= v <= 0x7fffffff}
        if not vals or "$" in rel:
            continue
        kinds = collections.Counter(TYPES.get((v >> 16) & 0xff, "?") for v in vals.values())
        kind = KIND_OVERRIDE.get(rel, kinds.most_common(1)[0][0])
        out[rel] = (kind, decl, {} if rel in VALUES_IGNORED else vals)
    return out


def code_values(classes):
    """type -> {name: value} from every id class (and the top-level R$drawable); conflicts listed."""
    union = collections.defaultdict(dict)
    problems = []
    srcs = [(rel, vals) for rel, (_, _, vals) in classes.items()]
    rd = os.path.join(SRC, "com/obdera/accmobile/pad/R$drawable.java")
    if os.path.exists(rd):
        srcs.append(("com/obdera/accmobile/pad/R$drawable.java", parse_values(rd)[1]))
    byval = {}
    for rel, vals in srcs:
        for n, v in vals.items():
            t = TYPES.get((v >> 16) & 0xff)
            if t is None:
                problems.append("%s: %s=0x%08x has an unknown type byte" % (rel, n, v))
                continue
            if n in union[t] and union[t][n] != v:
                problems.append("%s: %s/%s=0x%08x, elsewhere 0x%08x" % (rel, t, n, v, union[t][n]))
                continue
            if v in byval and byval[v] != (t, n):
                problems.append("%s: 0x%08x is %s/%s here and %s/%s elsewhere" % ((rel, v, t, n) + byval[v]))
                continue
            union[t][n] = v
            byval[v] = (t, n)
    return union, problems


def callers(classes):
    """rel -> {member: set(files)} for each id class, from imports, same-package and qualified uses."""
    fq = {rel[:-5].replace("/", "."): rel for rel in classes}
    uses = collections.defaultdict(lambda: collections.defaultdict(set))
    rrefs = collections.defaultdict(set)
    for p in java_files():
        s = read(p)
        m = re.search(r"^\s*package\s+([\w.]+)", s, re.M)
        pkg = m.group(1) if m else ""
        imports = {i.rsplit(".", 1)[-1]: i for i in re.findall(r"^\s*import\s+([\w.]+)\s*;?\s*$", s, re.M)}
        body = strip_comments(re.sub(r"^\s*(import|package)\s.*$", "", s, flags=re.M))
        for q, sn, mem in re.findall(r"(?<![\w$])((?:[a-z_]\w*\.)*)([A-Z]\w*)\.([A-Za-z_]\w*)\b(?!\s*\()", body):
            if mem == "class":
                continue
            if q:
                name = q + sn
            elif sn in imports:
                name = imports[sn]
            else:
                name = pkg + "." + sn
            if name in fq and os.path.relpath(p, SRC) != fq[name]:
                uses[fq[name]][mem].add(p)
        for q, t, n in re.findall(r"(?<![\w$])((?:[a-z_]\w*\.)*)R\.(\w+)\.(\w+)", body):
            if q != "android.":
                rrefs[t].add(n)
    return uses, rrefs


def res_defined(resdir, skip=()):
    """type -> set(names) defined under a res folder (values files, files, @+id)."""
    out = collections.defaultdict(set)
    if not os.path.isdir(resdir):
        return out
    for d in sorted(os.listdir(resdir)):
        full = os.path.join(resdir, d)
        if not os.path.isdir(full):
            continue
        t = d.split("-")[0]
        for f in sorted(os.listdir(full)):
            path = os.path.join(full, f)
            if os.path.relpath(path, resdir) in skip:
                continue
            if t == "values":
                if not f.endswith(".xml") or f == "public.xml":
                    continue
                s = strip_xml_comments(read(path))
                for tag, attrs in re.findall(r"<([\w-]+)\s+([^>]*?)/?>", s):
                    nm = re.search(r'\bname="([^"]+)"', attrs)
                    if not nm:
                        continue
                    name = nm.group(1)
                    if tag == "item":
                        ty = re.search(r'\btype="([^"]+)"', attrs)
                        if not ty:
                            continue
                        tt = ty.group(1)
                    elif tag in ("string-array", "integer-array", "array"):
                        tt = "array"
                    elif tag == "declare-styleable":
                        tt = "styleable"
                    elif tag in ("string", "color", "dimen", "style", "drawable", "integer", "bool",
                                 "plurals", "fraction", "attr", "id"):
                        tt = tag
                    else:
                        continue
                    if tt == "style":
                        STYLE_NAMES[name.replace(".", "_")] = name
                        name = name.replace(".", "_")
                    out[tt].add(name)
            else:
                if t == "values":
                    continue
                out[t].add(f.split(".")[0])
                if f.endswith(".xml"):
                    for n in re.findall(r'"@\+id/(\w+)"', read(path)):
                        out["id"].add(n)
    return out


def strip_xml_comments(s):
    return re.sub(r"<!--.*?-->", "", s, flags=re.S)


def lib_defined():
    out = collections.defaultdict(set)
    aars = glob.glob("target/aars/*/res")
    if not aars:
        sys.exit("target/aars missing: run mvn compile once first")
    for r in aars:
        for t, ns in res_defined(r).items():
            out[t] |= ns
    return out


def res_refs():
    """@type/name references in src/main/res xml (layouts, drawables ...)."""
    out = collections.defaultdict(set)
    for p in glob.glob(os.path.join(RES, "*", "*.xml")):
        for t, n in re.findall(r'"@(?:\+)?(\w+)/([\w.]+)"', read(p)):
            out[t].add(n)
    return out


def color_of(name):
    for tok in reversed(name.split("_")):
        if re.fullmatch(r"[0-9a-fA-F]{8}|[0-9a-fA-F]{6}|[0-9a-fA-F]{3}", tok) and re.search(r"\d", tok):
            return "#" + tok.upper()
    low = name.lower()
    for word, c in (("transparent", "#00000000"), ("white", "#FFFFFF"), ("black", "#000000"),
                    ("red", "#F44336"), ("green", "#4CAF50"), ("blue", "#2196F3"), ("orange", "#FF9800"),
                    ("yellow", "#FFEB3B"), ("gray", "#999999"), ("grey", "#999999")):
        if word in low:
            return c
    return "#888888"


def dimen_of(name):
    m = re.search(r"(?:^|_)(dp|dip|sp|px)_?(\d+)(?:[_dD](\d+))?(?:_|$)", name)
    if m:
        unit, num, frac = m.groups()
    else:
        m = re.search(r"(?:^|_)(\d+)(?:[_dD](\d+))?_?(dp|dip|sp|px)(?:_|$)", name)
        if m:
            num, frac, unit = m.groups()
    if m:
        return num + ("." + frac if frac else "") + ("dp" if unit == "dip" else unit)
    if re.search(r"size|font", name) and not re.search(r"padding|margin|width|height", name):
        return "14sp"
    return "10dp"


def xml_text(s):
    return s.replace("&", "&amp;").replace("<", "&lt;")


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    if os.path.exists(path) and read(path) == text:
        return
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def member_type(kind, m, union):
    """The class's kind, unless the code gives the name a value in exactly one other type."""
    if m in union.get(kind, {}):
        return kind
    other = [t for t in union if m in union[t]]
    return other[0] if len(other) == 1 else kind


def add_members(classes, uses, have_layouts, report, union):
    for rel, (kind, decl, _) in sorted(classes.items()):
        want = sorted(m for m in uses.get(rel, {}) if m not in decl and re.fullmatch(r"[A-Za-z_]\w*", m))
        if kind == "layout":
            lacking = [m for m in want if m not in have_layouts]
            if lacking:
                report.append("%s: no layout yet for %s" % (rel, " ".join(lacking)))
            want = [m for m in want if m in have_layouts]
        if not want or kind in ("raw", "array", "?"):
            continue
        path = os.path.join(SRC, rel)
        s = read(path)
        end = s.rstrip().rfind("}")
        lines = "".join("    public static final int %s = R.%s.%s;\n" % (m, member_type(kind, m, union), m) for m in want)
        s = s[:end].rstrip("\n") + "\n\n" + lines + s[end:]
        if not re.search(r"^import\s+" + re.escape(APP_R) + r"\s*;", s, re.M):
            s = re.sub(r"^(package\s+[\w.]+\s*;[ \t]*\n)", r"\1\nimport %s;\n" % APP_R, s, count=1, flags=re.M)
        write(path, s)
        decl.update(want)
        report.append("%s: +%d members" % (rel, len(want)))


def sync(check_only=False):
    classes = id_classes()
    union, problems = code_values(classes)
    uses, rrefs = callers(classes)
    gen_rel = set(GENERATED.values())
    own = res_defined(RES, skip=gen_rel)
    report = []
    if not check_only:
        add_members(classes, uses, own["layout"], report, union)
    libs = lib_defined()
    refs = res_refs()
    # what the code names, per type
    named = collections.defaultdict(set)
    for t in ("id", "string", "color", "dimen", "style", "anim"):
        named[t] |= set(union.get(t, {}))
    for rel, (kind, decl, vals) in classes.items():
        refs = parse_values(os.path.join(SRC, rel))[2]
        for t, r in refs.values():  # what the class refers to must exist
            if t != "layout":
                named[t].add(r)
        for m in uses.get(rel, {}):
            if m in refs:
                named[refs[m][0]].add(refs[m][1])
            elif rel in KIND_OVERRIDE and m in decl:
                named[kind].add(m)
            elif m in vals:
                named[TYPES[(vals[m] >> 16) & 0xff]].add(m)
    for t, ns in rrefs.items():
        named[t] |= ns
    named["drawable"] |= refs.get("drawable", set())
    for t in ("string", "color", "dimen"):
        named[t] |= refs.get(t, set())
    for n in refs.get("style", set()):
        STYLE_NAMES.setdefault(n.replace(".", "_"), n)
        named["style"].add(n.replace(".", "_"))
    gen = {}
    for t, f in GENERATED.items():
        ns = named[t] - own[t]
        if t != "id":
            ns -= libs[t]
        gen[t] = sorted(ns)
    if check_only:
        for p in problems:
            print("CONFLICT", p)
        for t in sorted(gen):
            print("placeholders %-8s %d" % (t, len(gen[t])))
        for rel, (kind, decl, _) in sorted(classes.items()):
            lack = sorted(m for m in uses.get(rel, {}) if m not in decl)
            if lack:
                print("LACKS %s (%s): %s" % (rel, kind, " ".join(lack[:12]) + (" ..." if len(lack) > 12 else "")))
        return
    # placeholder values files
    body = {
        "id": lambda n: '    <item type="id" name="%s" />' % n,
        "string": lambda n: '    <string name="%s">%s</string>' % (n, xml_text(n)),
        "color": lambda n: '    <color name="%s">%s</color>' % (n, color_of(n)),
        "dimen": lambda n: '    <dimen name="%s">%s</dimen>' % (n, dimen_of(n)),
        "style": lambda n: '    <style name="%s" />' % STYLE_NAMES.get(n, n),
        "drawable": lambda n: '    <drawable name="%s">%s</drawable>' % (n, "#00000000" if "transparent" in n else "#FFDDDDDD"),
    }
    for t, f in GENERATED.items():
        text = HEADER + "<resources>\n    " + PLACEHOLDER_MARK + "\n" + "".join(body[t](n) + "\n" for n in gen[t]) + "</resources>\n"
        write(os.path.join(RES, f), text)
    # anim placeholders: files this tool made carry the mark; one that is replaced is left alone
    for p in glob.glob(os.path.join(RES, "anim", "*.xml")):
        if PLACEHOLDER_MARK in read(p) and os.path.basename(p)[:-4] not in named["anim"]:
            os.remove(p)
    anim_have = res_defined(RES)["anim"]
    for n in sorted(named["anim"] - anim_have - libs["anim"]):
        write(os.path.join(RES, "anim", n + ".xml"), HEADER + PLACEHOLDER_MARK + "\n"
              '<set xmlns:android="http://schemas.android.com/apk/res/android" />\n')
    # public.xml
    defined = res_defined(RES)
    rows = []
    for t in sorted(union):
        if t in NOT_PUBLIC:
            continue
        for n, v in union[t].items():
            if n in defined[t]:
                rows.append((v, t, n))
    rows.sort()
    text = HEADER + "<resources>\n" + "".join(
        '    <public type="%s" name="%s" id="0x%08x" />\n' % (t, STYLE_NAMES.get(n, n) if t == "style" else n, v)
        for v, t, n in rows) + "</resources>\n"
    write(os.path.join(RES, "values", "public.xml"), text)
    for r in report:
        print(r)
    for p in problems:
        print("CONFLICT (left out of public.xml)", p)
    print("placeholders:", {t: len(v) for t, v in gen.items()}, "public:", len(rows))


if __name__ == "__main__":
    if len(sys.argv) < 2 or sys.argv[1] not in ("check", "sync"):
        sys.exit(__doc__)
    sync(check_only=sys.argv[1] == "check")
