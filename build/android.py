#!/usr/bin/env python3
"""Android steps that plain Maven lacks, run in generate-sources (see pom.xml):
unpacks every AAR (classes onto the class path, res/ for aapt), mends the AAR resources that
Debian's aapt 1 cannot read, makes R and the resource apk with one aapt run, and writes the
test_config.properties that Robolectric reads."""
import glob, os, re, shutil, subprocess, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, 'target')
classes, test_classes = os.path.join(target, 'classes'), os.path.join(target, 'test-classes')
unpacked = os.path.join(target, 'aar', 'unpacked')
gen_r = os.path.join(target, 'generated-sources', 'r')
apk = os.path.join(target, 'resources.ap_')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
PACKAGE = 'invincible.brainstorming.fault.king'


def extract_jar(jar, dest):
    with zipfile.ZipFile(jar) as z:
        for n in z.namelist():
            if n.endswith('.class') and not n.startswith('META-INF'):
                z.extract(n, dest)


def unpack(aar, dest_classes):
    out = os.path.join(unpacked, os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        mend_res(os.path.join(out, 'res'))
    for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs', '*.jar')):
        if os.path.exists(jar):
            extract_jar(jar, dest_classes)
    return out


def mend_res(res):
    """Rewrites what aapt 1 rejects in resources written for aapt2."""
    for path in glob.glob(os.path.join(res, '*', '*.xml')):
        folder = os.path.basename(os.path.dirname(path))
        with open(path, encoding='utf-8') as f:
            text = f.read()
        new = text
        if folder.startswith('values'):
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr [^>]*name="android:[^>]*>', lambda m: re.sub(r'\s*format="[^"]*"', '', m.group(0)), new)
            new = re.sub(r'<attr name="android:lStar"\s*/>', '', new)
            new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', drop_twice_listed, new, flags=re.S)
        else:
            new = new.replace('"@id/', '"@+id/')
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)


def drop_twice_listed(match):
    seen, lines = set(), []
    for line in match.group(0).split('\n'):
        m = re.match(r'\s*<attr [^>]*name="([^"]+)"[^>]*/>\s*$', line)
        if m:
            if m.group(1) in seen:
                continue
            seen.add(m.group(1))
        lines.append(line)
    return '\n'.join(lines)


def main():
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, 'aar', 'main', '*.aar'))):
        out = unpack(aar, classes)
        with open(os.path.join(out, 'AndroidManifest.xml'), encoding='utf-8') as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        if os.path.isdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))
    for aar in glob.glob(os.path.join(target, 'aar', 'test', '*.aar')):
        unpack(aar, test_classes)

    shutil.rmtree(gen_r, ignore_errors=True)
    os.makedirs(gen_r)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '-M', manifest,
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-A', os.path.join(base, 'src', 'main', 'assets'),
            '-I', '/usr/share/android-framework-res/framework-res.apk', '-J', gen_r, '-F', apk,
            '--extra-packages', ':'.join(p for p in dict.fromkeys(packages) if p != PACKAGE)]
    subprocess.run(cmd, check=True)
    # core reads ColorStateListItem_android_lStar, an API-31 attribute that aapt 1 cannot link
    for r in glob.glob(os.path.join(gen_r, '**', 'R.java'), recursive=True):
        with open(r, encoding='utf-8') as f:
            text = f.read()
        text = re.sub(r'(public static final int ColorStateListItem_lStar=(\d+);)',
                      r'\1 public static final int ColorStateListItem_android_lStar=\2;', text)
        with open(r, 'w', encoding='utf-8') as f:
            f.write(text)

    config = os.path.join(test_classes, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\nandroid_resource_apk={apk}\n'
                f'android_custom_package={PACKAGE}\n')


main()
