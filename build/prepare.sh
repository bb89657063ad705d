#!/usr/bin/env bash
# Runs before Maven (see README): installs Debian's aapt where it is missing, fetches and unpacks
# the AARs of build/aars.txt (Maven puts no AAR on a class path), merges their classes into
# target/aar/classes.jar, and links the resources with aapt into R (target/generated-sources/r)
# and the resource APK that Robolectric reads (target/resources.ap_).
set -euo pipefail
cd "$(dirname "$0")/.."
root=$PWD
framework=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
    apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi

aar=target/aar
if [ ! -f $aar/classes.jar ] || [ build/aars.txt -nt $aar/classes.jar ]; then
    rm -rf $aar && mkdir -p $aar/fetch
    {
        echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>aars</artifactId><version>1</version><dependencies>'
        while IFS=: read -r g a v; do
            [ -n "$g" ] && echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        done < build/aars.txt
        echo '</dependencies></project>'
    } > $aar/fetch/pom.xml
    mvn -q -B -f $aar/fetch/pom.xml dependency:copy-dependencies -DoutputDirectory="$root/$aar/files"
    python3 - "$aar" <<'EOF'
import os, re, sys, zipfile
aar = sys.argv[1]
merged = zipfile.ZipFile(f'{aar}/classes.jar', 'w', zipfile.ZIP_DEFLATED)
seen = set()
def merge(data_zip):
    for n in data_zip.namelist():
        if (n.endswith('.class') or n.endswith('.kotlin_module')) and n not in seen:
            seen.add(n)
            merged.writestr(n, data_zip.read(n))
for f in sorted(os.listdir(f'{aar}/files')):
    name = f[:-4]
    z = zipfile.ZipFile(f'{aar}/files/{f}')
    out = f'{aar}/unpacked/{name}'
    z.extractall(out)
    import io
    for jar in ['classes.jar'] + [n for n in z.namelist() if n.startswith('libs/') and n.endswith('.jar')]:
        if jar in z.namelist():
            merge(zipfile.ZipFile(io.BytesIO(z.read(jar))))
    # Rewrites that Debian's aapt needs to read the libraries' resources.
    for d, _, files in os.walk(f'{out}/res'):
        for fn in files:
            if not fn.endswith('.xml'):
                continue
            p = os.path.join(d, fn)
            s = open(p, encoding='utf-8').read()
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', s)
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
            t = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', t)
            if '/layout' in d:
                t = t.replace('"@id/', '"@+id/')
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)
merged.close()
EOF
fi

# Data-binding layouts as aapt reads them: <layout> and <data> dropped, binding expressions dropped
# (the binding classes evaluate them), and the root tagged layout/<name>_0 for the binder mapper.
rm -rf target/res && cp -r src/main/res target/res
python3 - <<'EOF'
import glob, os, re
for p in glob.glob('target/res/layout*/*.xml'):
    s = open(p, encoding='utf-8').read()
    m = re.search(r'<layout\b([^>]*)>(.*)</layout>', s, re.S)
    if not m:
        continue
    namespaces, body = m.group(1), re.sub(r'<data\b.*?</data>|<data\b[^>]*/>', '', m.group(2), flags=re.S)
    body = re.sub(r'\s+[\w:]+="@=?\{[^"]*\}"', '', body)
    name = os.path.basename(p)[:-4]
    body = re.sub(r'<([\w.]+)', lambda r: f'<{r.group(1)}{namespaces} android:tag="layout/{name}_0"', body, count=1)
    open(p, 'w', encoding='utf-8').write('<?xml version="1.0" encoding="utf-8"?>\n' + body.strip() + '\n')
EOF

# R for this library and for each library package that has resources, and the resource APK.
res_args=()
for d in $aar/unpacked/*; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
    fi
done
rm -rf target/generated-sources/r.new && mkdir -p target/generated-sources/r.new target/test-config/com/android/tools
aapt package -f -m --auto-add-overlay --non-constant-id \
    -J target/generated-sources/r.new \
    -M src/main/AndroidManifest.xml \
    -S target/res "${res_args[@]}" \
    -I "$framework" \
    -F target/resources.ap_

# Each library's R holds the fields that its R.txt names, with the values linked here.
python3 - <<'EOF'
import glob, os, re
src = open('target/generated-sources/r.new/com/dalvatra/foodlens/sdk/ui/R.java').read()
fields = {}
for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
    body = re.sub(r'/\*.*?\*/', '', body, flags=re.S)
    for stmt in body.split(';'):
        m = re.search(r'(public static (?:final )?int(?:\[\])? (\w+)\s*=.*)', stmt, re.S)
        if m:
            fields[(cls, m.group(2))] = m.group(1).strip()
for rtxt in glob.glob('target/aar/unpacked/*/R.txt'):
    d = os.path.dirname(rtxt)
    pkg = re.search(r'package="([^"]+)"', open(d + '/AndroidManifest.xml').read()).group(1)
    classes = {}
    for line in open(rtxt):
        parts = line.split()
        if len(parts) > 2 and (parts[1], parts[2]) in fields:
            classes.setdefault(parts[1], []).append(fields[(parts[1], parts[2])])
        elif len(parts) > 2 and '_android_' in parts[2]:
            # android:lStar is newer than Debian's framework: its index is the library's own lStar.
            own = ('styleable', parts[2].replace('_android_', '_'))
            if own in fields:
                classes.setdefault('styleable', []).append(fields[own].replace(own[1], parts[2], 1))
    if classes:
        out = 'target/generated-sources/r.new/' + pkg.replace('.', '/')
        os.makedirs(out, exist_ok=True)
        with open(out + '/R.java', 'w') as f:
            f.write(f'package {pkg};\n\npublic final class R {{\n')
            for cls, fs in classes.items():
                f.write(f'    public static final class {cls} {{\n' + ''.join(f'        {x};\n' for x in fs) + '    }\n')
            f.write('}\n')
EOF
rm -rf target/generated-sources/r && mv target/generated-sources/r.new target/generated-sources/r

cat > target/test-config/com/android/tools/test_config.properties <<EOF
android_resource_apk=$root/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.dalvatra.foodlens.sdk.ui
EOF
