#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that maven-dependency-plugin copied to
# target/aar, puts their classes into target/classes, and compiles src/main/res with the
# libraries' res by Debian's aapt into target/resources.ap_, writing the libraries' R classes.
# The committed src/main/java/com/selnotia/sysequsol/R.java stays the app's R.
set -euo pipefail
cd "$(dirname "$0")"
aar_dir=target/aar
gen_dir=target/generated-sources/r
mkdir -p target/classes "$gen_dir"
res_args=()
packages=()
for aar in "$aar_dir"/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d target/classes
    fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 rejects these forms of newer res files: rewrite them first
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' \
            -e 's/\(<attr name="android:[^"]*"\) *format="[^"]*"/\1/g' \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
        find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$dir/res")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -J "$gen_dir" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm -f "$gen_dir/com/selnotia/sysequsol/R.java"
