#!/usr/bin/env bash
# Unpacks the AAR libraries into target/classes and makes R for the app and every library with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
aars=target/aars
work=target/aar-unpacked
rm -rf "$work" target/generated-sources/r target/assets
mkdir -p "$work" target/classes target/generated-sources/r target/assets
[ -d src/main/assets ] && cp -r src/main/assets/. target/assets/
res_args=()
packages=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$work/$name"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes || true
    done
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." target/assets/
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$package" ] && packages+=("$package")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -A target/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r --extra-packages "$extra" \
    -F target/resources.ap_
