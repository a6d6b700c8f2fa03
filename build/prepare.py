#!/usr/bin/env python3
"""Build step ahead of kotlinc (run by Maven in generate-sources; see README).

1. Relocates the Kotlin compiler-plugin jars served for the shaded compiler
   (org.jetbrains.kotlin.com.intellij) to the unshaded one that kotlin-maven-plugin runs (com.intellij).
2. Unpacks each AAR's classes.jar and libs/*.jar into one class folder (aar-classes, test ones in
   aar-test-classes), each META-INF/*.kotlin_module renamed after its AAR so none overwrites another.
3. Lays the source view: src/main/java less the files on the kept-out list, as symbolic links.
4. Runs aapt: R of every package the code names (build/r-packages.txt) into the view, and the
   resource APK for Robolectric.
Usage: prepare.py BASEDIR TARGET KEPT_OUT_LIST
"""
import io, os, shutil, struct, subprocess, sys, zipfile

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
    shutil.rmtree(view, ignore_errors=True)
    for root, _, files in os.walk(src):
        for name in files:
            path = os.path.join(root, name)
            if os.path.relpath(path, BASE) in kept_out:
                continue
            link = os.path.join(view, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(link), exist_ok=True)
            os.symlink(path, link)


def aapt(target, view):
    manifest = os.path.join(BASE, 'src/main/AndroidManifest.xml')
    if not os.path.exists(manifest):
        return
    packages = [l.strip() for l in open(os.path.join(BASE, 'build/r-packages.txt')) if l.strip() and not l.startswith('#')]
    cmd = ['aapt', 'package', '-f', '-m', '-J', view, '-M', manifest, '-I', FRAMEWORK,
           '-F', os.path.join(target, 'resources.ap_'), '--auto-add-overlay', '--extra-packages', ':'.join(packages)]
    if os.path.isdir(os.path.join(BASE, 'src/main/res')):
        cmd[8:8] = ['-S', os.path.join(BASE, 'src/main/res')]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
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
    source_view(os.path.join(BASE, 'src/main/java'), view, kept_out)
    aapt(TARGET, view)
