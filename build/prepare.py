#!/usr/bin/env python3
"""Build step ahead of kotlinc (run by Maven in generate-sources; see README).

1. Relocates the Kotlin compiler-plugin jars served for the shaded compiler
   (org.jetbrains.kotlin.com.intellij) to the unshaded one that kotlin-maven-plugin runs (com.intellij).
2. Unpacks each AAR's classes.jar and libs/*.jar into one class folder (aar-classes, test ones in
   aar-test-classes), each META-INF/*.kotlin_module renamed after its AAR so none overwrites another.
3. Lays the source view: src/main/java less the files on the kept-out list, and the stand-ins in
   stubs/, as symbolic links.
4. Runs aapt over the app's res and the libraries' (the resource APK for Robolectric) and writes R
   for the app's packages (build/r-packages.txt) and each library's into the view.
Usage: prepare.py BASEDIR TARGET KEPT_OUT_LIST
"""
import io, os, re, shutil, struct, subprocess, sys, zipfile

SHADED, PLAIN = 'org/jetbrains/kotlin/com/intellij/', 'com/intellij/'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def relocate_class(data):
    """Rewrites the class file's UTF-8 constants; the rest of the file is kept byte for byte."""
    count = struct.unpack('>H', data[8:10])[0]
    out, pos, i = bytearray(data[:10]), 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            s = s.replace(SHADED.encode(), PLAIN.encode()).replace(SHADED.replace('/', '.').encode(), PLAIN.replace('/', '.').encode())
            out += bytes([1]) + struct.pack('>H', len(s)) + s
            pos += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out += data[pos:pos + size]
            pos += size
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out + data[pos:])


def relocate_jar(src, dst):
    if os.path.exists(dst) and os.path.getmtime(dst) >= os.path.getmtime(src):
        return
    with zipfile.ZipFile(src) as zin, zipfile.ZipFile(dst, 'w', zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith('.class'):
                data = relocate_class(data)
            elif item.filename.startswith('META-INF/services/'):
                data = data.replace(SHADED.replace('/', '.').encode(), PLAIN.replace('/', '.').encode())
            zout.writestr(item.filename.replace(SHADED, PLAIN), data)


def unpack_jar(data, dest, name):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for item in jar.infolist():
            if item.is_dir():
                continue
            path = item.filename
            if path.startswith('META-INF/') and path.endswith('.kotlin_module'):
                path = f'META-INF/{name}-{os.path.basename(path)}'
            elif path.startswith('META-INF/') and not path.startswith('META-INF/services/'):
                continue
            target = os.path.join(dest, path)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with open(target, 'wb') as f:
                f.write(jar.read(item))


def unpack_aars(folder, dest, res_dest, skip=()):
    stamp = os.path.join(dest, '.done')
    if os.path.exists(stamp):
        return
    shutil.rmtree(dest, ignore_errors=True)
    os.makedirs(dest)
    for aar in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        if not aar.endswith('.aar') or aar in skip:
            continue
        name = aar[:-4]
        with zipfile.ZipFile(os.path.join(folder, aar)) as z:
            for item in z.namelist():
                if item == 'classes.jar' or (item.startswith('libs/') and item.endswith('.jar')):
                    unpack_jar(z.read(item), dest, name + ('' if item == 'classes.jar' else '-' + os.path.basename(item)[:-4]))
                elif res_dest and (item.startswith('res/') or item in ('AndroidManifest.xml', 'R.txt')) and not item.endswith('/'):
                    target = os.path.join(res_dest, name, item)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, 'wb') as f:
                        f.write(z.read(item))
    open(stamp, 'w').close()


def source_view(src, view, kept_out):
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            if os.path.relpath(path, BASE) in kept_out:
                continue
            link = os.path.join(view, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(path, link)


def library_res(target):
    """Each AAR's res, made readable by Debian's aapt (framework API 29): qualifiers past API 29 left
    out, <id>, <macro> and percent dimens written in aapt's older forms, android attrs not redefined,
    android:lStar (API 31) kept as a local attr, forward @id references made @+id."""
    out = os.path.join(target, 'aar-res-aapt')
    shutil.rmtree(out, ignore_errors=True)
    libraries = []
    for name in sorted(os.listdir(os.path.join(target, 'aar-res'))):
        res = os.path.join(target, 'aar-res', name, 'res')
        if not os.path.isdir(res):
            continue
        files = {}
        for sub in os.listdir(res):
            version = re.search(r'-v(\d+)(?:-|$)', sub)
            if version and int(version.group(1)) > 29:
                continue
            for f in os.listdir(os.path.join(res, sub)):
                files[os.path.join(sub, f)] = open(os.path.join(res, sub, f), 'rb').read()
        macros = {}
        for path, data in files.items():
            if path.startswith('values') and b'<macro' in data:
                text = data.decode()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                files[path] = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text).encode()
        for path, data in files.items():
            if not path.endswith('.xml'):
                continue
            text = data.decode('utf-8')
            for _ in range(5 if macros else 0):
                text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            if path.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
                text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
            else:
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
            if path.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            files[path] = text.encode('utf-8')
        if not files:
            continue
        for path, data in files.items():
            os.makedirs(os.path.dirname(os.path.join(out, name, path)), exist_ok=True)
            with open(os.path.join(out, name, path), 'wb') as f:
                f.write(data)
        manifest = open(os.path.join(target, 'aar-res', name, 'AndroidManifest.xml')).read()
        libraries.append((os.path.join(out, name), re.search(r'package="([^"]+)"', manifest).group(1),
                          os.path.join(target, 'aar-res', name, 'R.txt')))
    return libraries


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(folder, package, body):
    path = os.path.join(folder, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(f'/* Made by build/prepare.py from aapt\'s symbols. */\npackage {package};\n\npublic final class R {{\n{body}}}\n')


def fields(symbols, keys):
    types = {}
    for key in sorted(keys):
        kind, value = symbols[key]
        types.setdefault(key[0], []).append(f'        public static final {kind} {key[1]} = {value};\n')
    return types


def aapt(target, r_folder):
    """Merges the app's res over the libraries' with aapt (the resource APK for Robolectric), then
    writes R: the full one in the app's package, the other app packages' R over it, and each
    library's R with the symbols of its own R.txt."""
    manifest = os.path.join(BASE, 'src/main/AndroidManifest.xml')
    main = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    libraries = library_res(target)
    symbols_dir = os.path.join(target, 'r-symbols')
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '-J', symbols_dir, '-M', manifest, '-I', FRAMEWORK,
           '-F', os.path.join(target, 'resources.ap_'), '--auto-add-overlay', '--output-text-symbols', symbols_dir]
    if os.path.isdir(os.path.join(BASE, 'src/main/res')):
        cmd += ['-S', os.path.join(BASE, 'src/main/res')]
    for folder, _, _ in libraries:
        cmd += ['-S', folder]
    if subprocess.run(cmd).returncode:
        sys.exit('aapt failed on the resources above')
    symbols = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    types = fields(symbols, symbols)
    write_r(r_folder, main, ''.join(f'    public static class {t} {{\n{"".join(f)}    }}\n' for t, f in types.items()))
    packages = [l.strip() for l in open(os.path.join(BASE, 'build/r-packages.txt')) if l.strip() and not l.startswith('#')]
    for package in packages:
        if package != main:
            write_r(r_folder, package, ''.join(f'    public static final class {t} extends {main}.R.{t} {{}}\n' for t in types))
    for _, package, r_txt in libraries:
        if package in packages or package == main or not os.path.exists(r_txt):
            continue
        own = fields(symbols, set(read_symbols(r_txt)) & set(symbols))
        write_r(r_folder, package, ''.join(f'    public static final class {t} {{\n{"".join(f)}    }}\n' for t, f in own.items()))


if __name__ == '__main__':
    if sys.argv[1] == '--r-only':  # prepare.py --r-only BASEDIR TARGET OUTDIR: R alone, from a prepared target
        BASE = sys.argv[2]
        aapt(sys.argv[3], sys.argv[4])
        sys.exit()
    BASE, TARGET, LIST = sys.argv[1:4]
    os.makedirs(os.path.join(TARGET, 'kotlin-plugins'), exist_ok=True)
    for jar in ('compose.jar', 'parcelize.jar'):
        relocate_jar(os.path.join(TARGET, 'kotlin-plugins-shaded', jar), os.path.join(TARGET, 'kotlin-plugins', jar))
    main_aars = os.path.join(TARGET, 'aars')
    unpack_aars(main_aars, os.path.join(TARGET, 'aar-classes'), os.path.join(TARGET, 'aar-res'))
    unpack_aars(os.path.join(TARGET, 'aars-test'), os.path.join(TARGET, 'aar-test-classes'), None,
                skip=set(os.listdir(main_aars)) if os.path.isdir(main_aars) else ())
    kept_out = {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')} if os.path.exists(LIST) else set()
    view = os.path.join(TARGET, 'src-view')
    shutil.rmtree(view, ignore_errors=True)
    source_view(os.path.join(BASE, 'src/main/java'), view, kept_out)
    if os.path.isdir(os.path.join(BASE, 'stubs')):
        source_view(os.path.join(BASE, 'stubs'), view, kept_out)
    aapt(TARGET, view)
