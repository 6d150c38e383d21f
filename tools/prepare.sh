#!/usr/bin/env bash
# Run by Maven (generate-sources), from the project's root:
#  1. unpacks each AAR that Maven copied to target/aar, puts its classes into target/classes
#     and rewrites the resource forms that Debian's aapt 10 can't read;
#  2. runs aapt over src/main/res and the AARs' res: R for the app, for each R package the
#     code imports and for each AAR, and the resource package Robolectric reads;
#  3. copies the sources listed in build-sources.txt into target/generated-sources/app.
set -euo pipefail

target=target
framework=/usr/share/android-framework-res/framework-res.apk
unpacked=$target/aar-unpacked
rm -rf "$unpacked" "$target/generated-sources/app" "$target/generated-sources/r"
mkdir -p "$unpacked" "$target/classes" "$target/generated-sources/app" "$target/generated-sources/r"

# R packages of the app's own code, beside com.privatix.taxiritm
packages=(app com.renvorix.taxiritm com.renvorix.taxiritm.uikit app.refresh ru.lorvimex.tds.sdk
  ru.tinkoff.acquiring.sdk pro.userx)
res_dirs=(-S src/main/res)

for aar in "$target"/aar/*.aar; do
  [ -e "$aar" ] || continue
  dir=$unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -d "$target/classes" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
    # Kotlin finds a library's top-level functions (bundleOf, lifecycleScope, isVisible) through its .kotlin_module
    [ -f "$jar" ] && { unzip -qq -o "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || [ $? -eq 11 ]; }
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # forms aapt 10 rejects: <id name=".."/>, format on redeclared android: attributes,
    # and "@id/" references to ids declared nowhere else
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" "${res_dirs[@]}" \
  $( [ -d src/main/assets ] && echo "-A src/main/assets" ) \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

# build-sources.txt: a path under src/main/java a line, a folder (ending in /) taking all of
# its files; '#' starts a comment; a line '-path' leaves that file out again
while read -r line; do
  line=${line%%#*}; line=$(echo "$line" | xargs)
  [ -z "$line" ] && continue
  if [[ $line == -* ]]; then
    rm -f "$target/generated-sources/app/${line#-}"
  else
    (cd src/main/java && find "$line" -type f \( -name '*.java' -o -name '*.kt' \) \
      -exec cp --parents -t "../../../$target/generated-sources/app/" {} +)
  fi
done < build-sources.txt
