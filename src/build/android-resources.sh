#!/usr/bin/env bash
# Build step (Maven's generate-sources): extracts each served AAR's classes.jar into target/classes,
# then runs Debian's aapt over the app's res/ and the AARs' res/. It makes com.daltatec.spoc.payapp.R,
# the AARs' R classes, the resource apk that Robolectric loads and Robolectric's test_config.properties.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
r_dir=$target/generated-sources/r
mkdir -p "$target/classes/com/android/tools" "$target/aar" "$r_dir"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir=$target/aar/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    if [ -f "$dir/classes.jar" ]; then (cd "$target/classes" && jar xf "$dir/classes.jar"); fi
    # Debian's aapt is aapt 1 with API 29's framework: it knows <item type="id"> but not the short
    # <id> tag, nor the framework attributes added after API 29 (these are dropped).
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' \
        -e '/<attr name="android:(lStar)"/d' -e 's# android:(lStar)="[^"]*"##g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      # Resources for API 30 and up may name framework resources that API 29's lacks.
      find "$dir/res" -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v([3-9][0-9])(-.*)?' \
        -exec rm -rf {} +
      # aapt 1 does not take a layout's @id/ reference to an id declared further down.
      find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
      # aapt 1 knows no <macro>: each @macro/NAME reference is replaced by the macro's value.
      macros=$(grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$dir/res" \
        | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' || true)
      if [ -n "$macros" ]; then
        find "$dir/res" -name '*.xml' -exec sed -i -E -e "$macros" -e '/<macro name=/d' {} +
      fi
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
extra=()
if [ ${#packages[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$framework" -J "$r_dir" -F "$target/resources.apk" "${extra[@]}"
# The AARs' code reads the styleable index of android:lStar, an API 31 attribute that aapt 1 drops:
# it gets the index of their own lStar attribute, which the same styleables declare.
find "$r_dir" -name R.java -exec perl -0pi -e \
  's/(public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\w+);)/$1\n        public static final int ColorStateListItem_android_lStar = $2;/g' {} +
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_resource_apk=$target/resources.apk
android_custom_package=com.daltatec.spoc.payapp
PROPS
