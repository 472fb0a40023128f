#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (main) and target/aar-test (tests): their classes go to the
# class paths (target/classes, target/test-classes, and target/aar-classes for the Kotlin compiler), their res/ to Debian's aapt, which links them with the app's
# resources into R.java for the app, for the billingcore and base modules and for every AAR package that has
# resources, and into the resource APK that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
base=$1 target=$2
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/assets" "$target/classes" "$target/test-classes/com/android/tools"

unpack() { # $1: folder of .aar files, $2: class output folder
    for aar in "$1"/*.aar; do
        local dir=${aar%.aar}
        rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
        done
    done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar" "$target/aar-classes"
if [ -d "$target/aar-test" ]; then unpack "$target/aar-test" "$target/test-classes"; fi

res_args=(-S "$base/src/main/res")
packages=happy.mjstudio.billingcore:me.talvalio.sovs.base
for dir in "$target"/aar/*/; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    res_args+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
done

aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -A "$target/assets" -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$packages"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/assets
android_custom_package=me.talvalio.sovs2
PROPS
