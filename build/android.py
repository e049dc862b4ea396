#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources.

1. Unpacks the AARs that maven-dependency-plugin copied: their classes into target/classes
   (test-only AARs into target/test-classes), their resources for aapt2.
2. Links the libraries' and the app's resources with aapt2 into target/resources.apk, keeping every
   id that the first commit's R classes give (--stable-ids), and fails when one moved or when one
   that the code or a resource file names is absent.
3. Writes R: the app's R.java with the entries aapt2 made that it lacks, and an R class for each
   AAR's package (as the Android Gradle plugin does).
4. Copies src/main/java to target/app-src, less the files that build/excluded-sources.txt names.
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
APP_PKG = 'com.prinoren.app'
SRC = os.path.join(ROOT, 'src', 'main', 'java')
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
EXCLUDED = os.path.join(ROOT, 'build', 'excluded-sources.txt')
# R classes of the first commit whose ids must stand: package -> path
GIVEN_R = {
    APP_PKG: 'com/prinoren/app/R.java',
    'li.yz.simplemarqueeviewlib': 'li/yz/simplemarqueeviewlib/R.java',
    'network.particle.theme': 'network/particle/theme/R.java',
}

# packages of the wallet module whose code names its own R
MODULE_R = ['com.zendetor.gui', 'com.zendetor.base', 'com.zendetor.network', 'com.zendetor.auth', 'com.kevin.gridpager']


def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd[:3]), r.stdout, r.stderr))
    return r.stdout


def aars(folder):
    found = {}
    for d, _, files in os.walk(folder):
        for f in files:
            if f.endswith('.aar'):
                p = os.path.join(d, f)
                found[os.path.relpath(p, folder)] = p
    return found


# Support-library names in AARs built before AndroidX (refresh-layout-kernel 2.1.0), and the AndroidX
# classes that replace them, as Jetifier maps them.
SUPPORT_TO_ANDROIDX = {
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
    'android/support/annotation/': 'androidx/annotation/',
}
SUPPORT_RX = re.compile(rb'android/support/(?:annotation/|[a-z0-9]+/(?:[a-z]+/)*[A-Za-z]+)')


def jetify(data):
    """A class file with its support-library names replaced in the constant pool (the only place a
    class file names other classes), so that it links against AndroidX."""
    if b'android/support/' not in data:
        return data

    def swap(m):
        name = m.group(0).decode()
        for old in sorted(SUPPORT_TO_ANDROIDX, key=len, reverse=True):
            if name.startswith(old) and (old.endswith('/') or name == old):
                return (SUPPORT_TO_ANDROIDX[old] + name[len(old):]).encode()
        return m.group(0)

    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    i, n = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], 'big')
            text = SUPPORT_RX.sub(swap, data[i + 3:i + 3 + length])
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            i += 3 + length
        else:
            out += data[i:i + 1 + sizes[tag]]
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    out += data[i:]
    return bytes(out)


def unpack(aar, classes_dir, res_root):
    """Classes into classes_dir; res, manifest package and R.txt noted for aapt2."""
    name = os.path.basename(aar)[:-4]
    info = {'name': name, 'res': None, 'package': None, 'symbols': []}
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with z.open(entry) as jar_file:
                    data = jar_file.read()
                tmp = os.path.join(T, 'aar-tmp.jar')
                with open(tmp, 'wb') as f:
                    f.write(data)
                with zipfile.ZipFile(tmp) as jar:
                    for member in jar.namelist():
                        if member.endswith('.class') or not member.endswith('/'):
                            if member.startswith('META-INF/') and not member.startswith('META-INF/services') and not member.endswith('.kotlin_module'):
                                continue
                            if member.endswith('.class'):
                                target = os.path.join(classes_dir, member)
                                os.makedirs(os.path.dirname(target), exist_ok=True)
                                with open(target, 'wb') as out:
                                    out.write(jetify(jar.read(member)))
                                continue
                            jar.extract(member, classes_dir)
                os.remove(tmp)
            elif entry == 'AndroidManifest.xml':
                m = re.search(r'package="([^"]+)"', z.read(entry).decode('utf-8', 'replace'))
                info['package'] = m.group(1) if m else None
            elif entry == 'R.txt':
                for line in z.read(entry).decode().splitlines():
                    parts = line.split(' ')
                    if len(parts) >= 3:
                        info['symbols'].append((parts[1], parts[2]))
        res = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
        if res:
            dest = os.path.join(res_root, name)
            for e in res:
                z.extract(e, dest)
            info['res'] = os.path.join(dest, 'res')
    return info


def inline_macros(res_dir):
    """aapt2 2.19 predates <macro>: put each macro's value where it is used."""
    macros = {}
    files = []
    for d, _, fs in os.walk(res_dir):
        for f in fs:
            if f.endswith('.xml'):
                files.append(os.path.join(d, f))
    for p in files:
        text = open(p, encoding='utf-8').read()
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[m.group(1)] = m.group(2).strip()
    if not macros:
        return
    for p in files:
        text = open(p, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        for _ in range(3):
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        if new != text:
            open(p, 'w', encoding='utf-8').write(new)


def field(name):
    return re.sub(r'[.:\-]', '_', name)


def read_r_txt(path):
    ints, arrays = {}, {}
    for line in open(path):
        parts = line.split(' ', 3)
        if parts[0] == 'int':
            ints[(parts[1], parts[2])] = int(parts[3], 16) if parts[3].strip().startswith('0x') else int(parts[3])
        else:
            body = parts[3].strip().strip('{}').strip()
            arrays[parts[2]] = [int(x.strip(), 16) for x in body.split(',') if x.strip()]
    return ints, arrays


def read_given_r(path):
    """(type, field) -> value for the int fields of a source R.java."""
    values, cls = {}, None
    for line in open(path):
        m = re.match(r'\s*public (?:static final|final static) class (\w+)', line)
        if m:
            cls = m.group(1)
            continue
        m = re.match(r'\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and cls:
            values[(cls, m.group(1))] = int(m.group(2), 0)
    return values


def given_arrays(path):
    """name -> ids of the int[] styleables of a source R.java."""
    text = open(path).read()
    return {m.group(1): [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', m.group(2))]
            for m in re.finditer(r'public static (?:final )?int\[\] (\w+)\s*=\s*\{([^}]*)\}', text)}


def r_class(package, ints, arrays, symbols):
    """Java source of an R class with the given (type, name) symbols, valued from the final table."""
    by_type = {}
    for typ, name in symbols:
        by_type.setdefault(typ, set()).add(name)
    out = ['package %s;' % package, '', 'public final class R {']
    for typ in sorted(by_type):
        out.append('    public static final class %s {' % typ)
        for name in sorted(by_type[typ]):
            if typ == 'styleable':
                if name in arrays:
                    out.append('        public static final int[] %s = { %s };' % (
                        name, ', '.join('0x%08x' % v for v in arrays[name])))
                elif ('styleable', name) in ints:
                    out.append('        public static final int %s = %d;' % (name, ints[('styleable', name)]))
            elif (typ, name) in ints:
                out.append('        public static final int %s = 0x%08x;' % (name, ints[(typ, name)]))
        out.append('    }')
    out.append('}')
    return '\n'.join(out) + '\n'


def main():
    os.makedirs(T, exist_ok=True)
    classes = os.path.join(T, 'classes')
    test_classes = os.path.join(T, 'test-classes')
    work = os.path.join(T, 'aapt')
    if os.path.isdir(work):
        shutil.rmtree(work)
    os.makedirs(work)
    res_root = os.path.join(work, 'aar-res')
    main_aars = aars(os.path.join(T, 'aars', 'main'))
    all_aars = aars(os.path.join(T, 'aars', 'all'))
    libs = []
    for rel, p in sorted(main_aars.items()):
        libs.append(unpack(p, classes, res_root))
    for rel, p in sorted(all_aars.items()):
        if rel not in main_aars:
            unpack(p, test_classes, os.path.join(work, 'test-res'))

    # compile resources: libraries first, the app last (the last one wins a clash)
    flats = []
    for lib in libs:
        if lib['res']:
            inline_macros(lib['res'])
            out = os.path.join(work, lib['name'] + '.zip')
            run(['aapt2', 'compile', '--dir', lib['res'], '-o', out])
            flats.append(out)
    if os.path.isdir(RES):
        out = os.path.join(work, 'app.zip')
        run(['aapt2', 'compile', '--dir', RES, '-o', out])
        flats.append(out)
    framework = os.path.join(T, 'android-res', 'android-all.jar')
    apk = os.path.join(T, 'resources.apk')

    def link(extra):
        cmd = ['aapt2', 'link', '-I', framework, '--manifest', MANIFEST, '-o', apk,
               '--auto-add-overlay', '--no-version-vectors', '--allow-reserved-package-id',
               '--output-text-symbols', os.path.join(work, 'R.txt')] + extra
        if os.path.isdir(ASSETS):
            cmd += ['-A', ASSETS]
        for f in flats:
            cmd += ['-R', f]
        run(cmd)

    # first pass names what exists; the second pins every id the given R classes hold
    ids = os.path.join(work, 'ids.txt')
    link(['--emit-ids', ids])
    given = {}
    for pkg, rel in GIVEN_R.items():
        given[pkg] = read_given_r(os.path.join(SRC, rel))
    pinned = {}
    for pkg in GIVEN_R:
        for (typ, fname), value in given[pkg].items():
            pinned.setdefault((typ, fname), value)
    stable = []
    for line in open(ids):
        m = re.match(r'[\w.]+:(\w+)/(\S+) = (0x[0-9a-f]+)', line.strip())
        if m and (m.group(1), field(m.group(2))) in pinned:
            stable.append('%s:%s/%s = 0x%08x' % (APP_PKG, m.group(1), m.group(2),
                                                 pinned[(m.group(1), field(m.group(2)))]))
    stable_file = os.path.join(work, 'stable-ids.txt')
    open(stable_file, 'w').write('\n'.join(stable) + '\n')
    link(['--stable-ids', stable_file])
    ints, arrays = read_r_txt(os.path.join(work, 'R.txt'))

    # sources: src/main/java less the excluded files, the app's R completed from the table
    app_src = os.path.join(T, 'app-src')
    if os.path.isdir(app_src):
        shutil.rmtree(app_src)
    excluded = set()
    if os.path.exists(EXCLUDED):
        for line in open(EXCLUDED):
            line = line.strip()
            if line and not line.startswith('#'):
                excluded.add(line)
    for d, _, fs in os.walk(SRC):
        for f in fs:
            rel = os.path.relpath(os.path.join(d, f), ROOT)
            if rel in excluded:
                continue
            dest = os.path.join(app_src, os.path.relpath(os.path.join(d, f), SRC))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(os.path.join(d, f), dest)
    print('[android] %d source files left out (build/excluded-sources.txt)' % len(excluded))

    # every id of the first commit's R classes keeps its value, and each one that the code or a resource
    # file names is there, under its own type and name
    used = used_entries(app_src)
    holders = {}
    for key, value in ints.items():
        holders.setdefault(value, []).append('%s/%s' % key)
    wrong = []
    for pkg, values in given.items():
        for key, value in values.items():
            if key[0] != 'styleable' and (key in ints or key in used) and ints.get(key) != value:
                wrong.append('%s.R.%s.%s = 0x%08x: linked %s, the id holds %s' % (
                    pkg, key[0], key[1], value, '0x%08x' % ints[key] if key in ints else 'nowhere',
                    ', '.join(holders.get(value, ['nothing']))))
    # and each attribute that a used styleable of theirs reads is its own attribute at that index
    for pkg, rel in GIVEN_R.items():
        arrays_given = given_arrays(os.path.join(SRC, rel))
        for (typ, entry), index in given[pkg].items():
            name = max((n for n in arrays_given if entry.startswith(n + '_')), key=len, default=None)
            if typ != 'styleable' or name is None or entry.startswith(name + '_android_') or not (
                    ('styleable', name) in used or (typ, entry) in used):
                continue
            attr = ('attr', entry[len(name) + 1:])
            if ints.get(attr) != arrays_given[name][index]:
                wrong.append('%s.R.styleable.%s[%d] = 0x%08x: attr/%s linked %s, the id holds %s' % (
                    pkg, name, index, arrays_given[name][index], attr[1], '0x%08x' % ints[attr] if attr in ints
                    else 'nowhere', ', '.join(holders.get(arrays_given[name][index], ['nothing']))))
    if wrong:
        sys.exit('%d resource ids of the given R classes do not resolve to their own resources:\n%s'
                 % (len(wrong), '\n'.join(sorted(wrong))))
    complete_app_r(os.path.join(app_src, GIVEN_R[APP_PKG]), given[APP_PKG], ints, arrays)

    # an R class for each AAR's package, valued from the final table
    gen = os.path.join(T, 'generated-sources', 'r')
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    packages = {}
    for lib in libs:
        if lib['package'] and lib['symbols'] and lib['package'] not in GIVEN_R:
            packages.setdefault(lib['package'], set()).update(lib['symbols'])
    # the wallet module's packages keep their own R (as a library module's R), with every entry
    every = set(ints) | set(('styleable', n) for n in arrays)
    for pkg in MODULE_R:
        packages.setdefault(pkg, set()).update(every)
    for pkg, symbols in packages.items():
        dest = os.path.join(gen, pkg.replace('.', '/'), 'R.java')
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        open(dest, 'w').write(r_class(pkg, ints, arrays, symbols))

    cfg = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
                % (apk, MANIFEST, APP_PKG))


def used_entries(java_dir):
    """(type, field) of each R entry that the sources (less the R classes), the resource files or the
    manifest name."""
    used = set()
    for d, _, fs in os.walk(java_dir):
        for f in fs:
            if f != 'R.java':
                text = open(os.path.join(d, f), errors='replace').read()
                for m in re.finditer(r'(?<![\w.])((?:\w+\.)*)R\.(\w+)\.(\w+)', text):
                    if m.group(1) != 'android.':
                        used.add((m.group(2), m.group(3)))
    files = [MANIFEST] + [os.path.join(d, f) for d, _, fs in os.walk(RES) for f in fs if f.endswith('.xml')]
    for p in files:
        text = open(p, encoding='utf-8').read()
        for m in re.finditer(r'[@?]\+?(?:(\w+):)?(\w+)/([\w.]+)', text):
            if m.group(1) != 'android':
                used.add((m.group(2), field(m.group(3))))
        for m in re.finditer(r'<item name="(\w+)">|\?(\w+)[^\w:/]|parent="([\w.]+)"', text):
            used.add(('attr', m.group(1) or m.group(2)) if m.group(3) is None else ('style', field(m.group(3))))
    return used


def complete_app_r(path, given, ints, arrays):
    """Adds to the app's R the entries that the linked table has and R.java lacks."""
    text = open(path).read()
    missing = {}
    for (typ, name), value in ints.items():
        if typ != 'styleable' and (typ, name) not in given:
            missing.setdefault(typ, []).append('        public static int %s = 0x%08x;' % (name, value))
    for name, values in arrays.items():
        if ('styleable', name) not in given and not re.search(r'\bint\[\] %s\b' % name, text):
            missing.setdefault('styleable', []).append('        public static int[] %s = { %s };' % (
                name, ', '.join('0x%08x' % v for v in values)))
    for (typ, name), value in ints.items():
        if typ == 'styleable' and (typ, name) not in given:
            missing.setdefault('styleable', []).append('        public static int %s = %d;' % (name, value))
    for typ, lines in missing.items():
        m = re.search(r'public (?:static final|final static) class %s \{\n' % typ, text)
        if m:
            text = text[:m.end()] + '\n'.join(lines) + '\n' + text[m.end():]
        else:
            end = text.rstrip().rfind('}')
            text = text[:end] + '    public static final class %s {\n%s\n    }\n' % (typ, '\n'.join(lines)) + text[end:]
    open(path, 'w').write(text)


if __name__ == '__main__':
    main()
