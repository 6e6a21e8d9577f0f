#!/usr/bin/env bash
# Build step run by Maven in generate-sources: unpacks the AAR libraries that
# maven-dependency-plugin copied to target/aar, puts their classes on the class
# path (target/classes), and links the app's and the libraries' resources with
# Debian's aapt into target/resources.ap_ and the R classes.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar-x $T/generated-sources/r $T/android-stub $T/resources.ap_
mkdir -p $T/aar-x $T/classes $T/generated-sources/r $T/android-stub/res/values

res_dirs=()
packages=()
for aar in $T/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar-x/$name
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $T/classes
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 reads neither <id name=".."/> nor a format on android: attrs in a styleable.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
            -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
        # An "@id/x" that points forward in its file must declare it: "@+id/x".
        find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
        res_dirs+=(-S "$dir/res")
        packages+=("$pkg")
    fi
done

# androidx.core uses android:attr/lStar (API 31), which the API-29 framework lacks.
cat > $T/android-stub/AndroidManifest.xml <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > $T/android-stub/res/values/public.xml <<'XML'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M $T/android-stub/AndroidManifest.xml -S $T/android-stub/res \
    -F $T/android-stub.apk 2>/dev/null

extra=$(IFS=:; echo "${packages[*]}")
if ! aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
    -I $FRAMEWORK -I $T/android-stub.apk -J $T/generated-sources/r \
    --extra-packages "$extra" -F $T/resources.ap_ > $T/aapt.log 2>&1; then
    grep -v -e 'entry count inconsistent' -e 'beyond type entryCount' $T/aapt.log >&2
    exit 1
fi
