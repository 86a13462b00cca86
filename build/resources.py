#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (pom.xml, exec-maven-plugin).

1. Copies src/main/java into target/build-src, less the files named in build/excluded.txt
   (the files not yet in the build; README.md lists them with the reason), and with it the
   stand-ins in each folder of stubs/ but stubs/server.
2. Unpacks each AAR that Maven copied into target/aars: its classes.jar and libs/*.jar go into
   target/classes (test-only AARs into target/test-classes), its res/ is compiled by aapt2.
3. Links src/main/res with the AARs' resources into target/resources.ap_ (aapt2), keeping the ids
   of the committed com/xq/qcsy/R.java and com/qk/custom/R.java (--stable-ids), compiles the
   generated R classes of the libraries into target/classes, and writes the
   test_config.properties that Robolectric reads.
Usage: resources.py <target dir> <android-all jar>
"""
import fnmatch, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
ANDROID_ALL = sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
SRC = os.path.join(ROOT, 'src/main/java')
RES = os.path.join(ROOT, 'src/main/res')
ASSETS = os.path.join(ROOT, 'src/main/assets')
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
CLASSES = os.path.join(TARGET, 'classes')
TEST_CLASSES = os.path.join(TARGET, 'test-classes')
# The AAR classes: kotlinc takes them from here (it does not see nested classes in its own output
# folder); javac and the tests from target/classes, where they are linked too.
AAR_CLASSES = os.path.join(TARGET, 'aar-classes')
WORK = os.path.join(TARGET, 'aapt')


def run(*cmd, **kw):
    return subprocess.run(cmd, check=True, **kw)


def copy_tree(src, dest, patterns):
    for d, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(d, name), src).replace(os.sep, '/')
            if any(fnmatch.fnmatch(rel, p) for p in patterns):
                continue
            out = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(os.path.join(d, name), out)


def copy_sources():
    patterns = []
    # QCSY_EXCLUDED names another list, to try a build with other files in it.
    with open(os.environ.get('QCSY_EXCLUDED', os.path.join(ROOT, 'build/excluded.txt')), encoding='utf-8') as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                patterns.append(line)
    dest = os.path.join(TARGET, 'build-src')
    shutil.rmtree(dest, ignore_errors=True)
    copy_tree(SRC, dest, patterns)
    # Each folder of stubs/ but server holds the stand-in of one library, compiled with the app.
    for lib in sorted(glob.glob(os.path.join(ROOT, 'stubs', '*'))):
        if os.path.isdir(lib) and os.path.basename(lib) != 'server':
            copy_tree(lib, dest, [])


# SmartRefreshLayout's kernel is built against the support library: its references are pointed at
# the AndroidX classes (what Jetifier does for it), by rewriting the class files' constant pools.
JETIFY = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]


def jetify(data):
    if b'android/support/' not in data:
        return data
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    i, n = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = data[i + 3:i + 3 + length].decode('utf-8', 'surrogatepass')
            for old, new in JETIFY:
                text = text.replace(old, new)
            raw = text.encode('utf-8', 'surrogatepass')
            out += bytes([1]) + len(raw).to_bytes(2, 'big') + raw
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unpack_aars():
    """Returns [(aar dir, package)] of the AARs that have resources."""
    withres = []
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    listing = os.path.join(WORK, 'aars.txt')
    names = '\n'.join(os.path.basename(a) for a in aars)
    if not os.path.exists(listing) or open(listing).read() != names:
        # Another set of AARs: unpack all of them anew.
        for d in (CLASSES, TEST_CLASSES, AAR_CLASSES, os.path.join(WORK, 'aar')):
            shutil.rmtree(d, ignore_errors=True)
        for f in glob.glob(os.path.join(WORK, '*.flata')):
            os.remove(f)
        os.makedirs(CLASSES)
        os.makedirs(TEST_CLASSES)
        os.makedirs(AAR_CLASSES)
        with open(listing, 'w') as f:
            f.write(names)
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(WORK, 'aar', name)
        stamp = os.path.join(out, '.done')
        testonly = name.startswith('androidx.test')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for e in z.namelist():
                            if e.startswith('META-INF/') and not e.endswith('.kotlin_module'):
                                continue
                            dest = os.path.join(TEST_CLASSES if testonly else AAR_CLASSES, e)
                            if e.endswith('/'):
                                continue
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            data = z.read(e)
                            with open(dest, 'wb') as f:
                                f.write(jetify(data) if e.endswith('.class') and not name.startswith('androidx.') else data)
            open(stamp, 'w').close()
        res = os.path.join(out, 'res')
        if testonly or not os.path.isdir(res) or not os.listdir(res):
            continue
        flata = os.path.join(WORK, name + '.flata')
        if not os.path.exists(flata):
            run('aapt2', 'compile', '--dir', res, '-o', flata)
        pkg = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8').read()).group(1)
        withres.append((flata, pkg))
    for d, _, files in os.walk(AAR_CLASSES):
        for name in files:
            out = os.path.join(CLASSES, os.path.relpath(os.path.join(d, name), AAR_CLASSES))
            if not os.path.exists(out):
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.link(os.path.join(d, name), out)
    return withres


def stable_ids():
    """aapt2 --stable-ids lines from the committed R classes (one resource table)."""
    ids = {}
    for path in ('com/xq/qcsy/R.java', 'com/qk/custom/R.java'):
        kind = None
        for line in open(os.path.join(SRC, path), encoding='utf-8'):
            m = re.search(r'static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.search(r'static final int (\w+) = (0x7f[0-9a-fA-F]{6});', line)
            if m and kind != 'styleable':
                name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
                ids['com.xq.qcsy:%s/%s' % (kind, name)] = m.group(2)
    path = os.path.join(WORK, 'stable-ids.txt')
    with open(path, 'w') as f:
        for k in sorted(ids):
            f.write('%s = %s\n' % (k, ids[k]))
    return path


def android_ids(kind):
    out = run('javap', '-cp', ANDROID_ALL, '-constants', 'android.R$' + kind, capture_output=True, text=True).stdout
    return dict(re.findall(r'int (\w+) = (-?\d+);', out))


def stub_framework(missing):
    """A resource apk of package android that declares the public names that API 29's framework-res
    lacks (API 30+ symbols that AndroidX references), with their real ids from android-all."""
    d = os.path.join(WORK, 'android-stub')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res/values'))
    body = []
    for kind in sorted({k for k, _ in missing}):
        known = android_ids(kind)
        for k, name in sorted(missing):
            if k != kind or name not in known:
                continue
            rid = int(known[name]) & 0xffffffff
            if kind == 'attr':
                body.append('<attr name="%s" format="reference|color|float|dimension|integer|string|boolean|fraction"/>' % name)
            elif kind == 'color':
                body.append('<color name="%s">#000000</color>' % name)
            elif kind == 'dimen':
                body.append('<dimen name="%s">0dp</dimen>' % name)
            elif kind == 'style':
                body.append('<style name="%s"/>' % name)
            else:
                body.append('<item type="%s" name="%s"/>' % (kind, name))
            body.append('<public type="%s" name="%s" id="0x%08x"/>' % (kind, name, rid))
    with open(os.path.join(d, 'res/values/values.xml'), 'w') as f:
        f.write('<resources>\n%s\n</resources>\n' % '\n'.join(body))
    with open(os.path.join(d, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    run('aapt2', 'compile', '--dir', os.path.join(d, 'res'), '-o', os.path.join(d, 'res.flata'))
    apk = os.path.join(d, 'android-stub.apk')
    # aapt2 gives the package named android the id 0x01.
    run('aapt2', 'link', '-o', apk, '--manifest', os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'res.flata'))
    return apk


# The mini-game SDK's host glue reads its menu icons from the SDK's R (the SDK itself is a stand-in).
SDK_R = {'com.tencent.qqmini.sdk'}


def link(libs):
    app = os.path.join(WORK, 'app.flata')
    if os.path.isdir(RES):
        run('aapt2', 'compile', '--dir', RES, '-o', app)
    flatas = [f for f, _ in libs] + ([app] if os.path.isdir(RES) else [])
    listing = os.path.join(WORK, 'flatas.txt')
    with open(listing, 'w') as f:
        f.write(' '.join(flatas))
    gen = os.path.join(WORK, 'r')
    ap = os.path.join(TARGET, 'resources.ap_')
    ids = stable_ids()
    missing, stub = set(), None
    while True:
        shutil.rmtree(gen, ignore_errors=True)
        cmd = ['aapt2', 'link', '-o', ap, '-I', FRAMEWORK] + (['-I', stub] if stub else []) + [
            '--manifest', MANIFEST, '--java', gen, '--non-final-ids', '--auto-add-overlay',
            '--stable-ids', ids, '--extra-packages', ':'.join(sorted({p for _, p in libs} | SDK_R))]
        if os.path.isdir(ASSETS):
            cmd += ['-A', ASSETS]
        p = subprocess.run(cmd + ['-R', '@' + listing], capture_output=True, text=True)
        found = set(re.findall(r'resource android:(\w+)/(\w+) not found', p.stderr))
        found |= {('attr', a) for a in re.findall(r'attribute android:(\w+) not found', p.stderr)}
        if p.returncode == 0:
            break
        if not found or found <= missing:
            sys.stderr.write(p.stderr)
            sys.exit(1)
        missing |= found
        stub = stub_framework(missing)
    # The committed R of the app package is the one the code uses.
    os.remove(os.path.join(gen, 'com/xq/qcsy/R.java'))
    sources = sorted(glob.glob(os.path.join(gen, '**/R.java'), recursive=True))
    digest = hashlib.sha1(b''.join(open(s, 'rb').read() for s in sources)).hexdigest()
    stamp = os.path.join(WORK, 'r-classes.sha1')
    if not (os.path.exists(stamp) and open(stamp).read() == digest and os.path.isdir(os.path.join(CLASSES, 'androidx'))):
        run('javac', '-nowarn', '-d', CLASSES, *sources)
        with open(stamp, 'w') as f:
            f.write(digest)
    props = os.path.join(TEST_CLASSES, 'com/android/tools/test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.xq.qcsy\n'
                % (MANIFEST, ap))


if __name__ == '__main__':
    os.makedirs(WORK, exist_ok=True)
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(TEST_CLASSES, exist_ok=True)
    copy_sources()
    link(unpack_aars())
