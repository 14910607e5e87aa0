#!/usr/bin/env bash
# Maven generate-sources. Args: basedir target app-package framework-res.apk (aapt2 -I). Needs Debian packages aapt, unzip,
# android-framework-res.
set -euo pipefail
basedir=$1 target=$2 pkg=$3 android_jar=$4
aar=$target/aar gen=$target/generated-sources/r work=$target/aapt2
rm -rf "$gen" "$work"; mkdir -p "$gen" "$work/lib" "$target/classes" "$target/test-classes"

# 1. each AAR into its own folder; classes.jar + libs/*.jar into target/classes (main) or target/test-classes (test)
for scope in main test; do
  out=$target/classes; [ "$scope" = test ] && out=$target/test-classes
  for f in "$aar/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=${f%.aar}
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; unzip -q -o "$f" -d "$d"; fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] || continue
      unzip -q -o "$j" -d "$out" || [ $? = 1 ]   # 1: a warning, such as the empty classes.jar of some AARs
    done
  done
done

# 2. expand <macro> (Debian's aapt2 predates it); drop what API 29's framework-res lacks (android:lStar and the
#    folders for API 30 and up); compile each res
for r in "$aar"/main/*/res; do
  [ -d "$r" ] || continue
  n=$(basename "$(dirname "$r")") v=$r/values/values.xml
  if [ -f "$v" ] && grep -q '<macro ' "$v"; then
    sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\b#\2#g|p' "$v" > "$work/$n.sed"
    sed -i '/<macro /d' "$v"
    grep -rl '@macro/' "$r" | xargs -r sed -i -f "$work/$n.sed" || true
  fi
  find "$r" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  grep -rl 'lStar' "$r" | xargs -r sed -i 's/ android:lStar="[^"]*"//; s/ app:lStar="[^"]*"//; /<item name="android:lStar"/d; /<attr name="android:lStar"\/>/d' || true
  aapt2 compile --dir "$r" -o "$work/lib/$n.flata"
done
aapt2 compile --dir "$basedir/src/main/res" -o "$work/app.flata"

# 3. link everything as overlays (equal styleables of two libraries merge), app last; R for app + library packages;
#    ids that the code writes as numbers stay fixed through src/build/stable-ids.txt
overlays=(); for f in "$work"/lib/*.flata "$work/app.flata"; do overlays+=(-R "$f"); done
pkgs=$( (sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"/main/*/AndroidManifest.xml; cat "$basedir/src/build/r-packages.txt" 2>/dev/null) | sort -u | paste -sd: -)
stable=(); [ -s "$basedir/src/build/stable-ids.txt" ] && stable=(--stable-ids "$basedir/src/build/stable-ids.txt")
aapt2 link -o "$target/resources.ap_" -I "$android_jar" --manifest "$basedir/src/main/AndroidManifest.xml" \
  -A "$basedir/src/main/assets" --auto-add-overlay --no-version-vectors "${stable[@]}" --java "$gen" --extra-packages "$pkgs" "${overlays[@]}"
# androidx core reads the styleable index ColorStateListItem_android_lStar (a colour state list's lStar): with
# android:lStar left out, it takes the index of the library's own lStar attribute
grep -rl 'int ColorStateListItem_lStar=' "$gen" | xargs -r sed -i 's/^\(    public static final int ColorStateListItem_lStar=\([0-9]*\);\)$/\1\n    public static final int ColorStateListItem_android_lStar=\2;/'

# 4. where Robolectric finds the binary resources
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$basedir/src/main/AndroidManifest.xml
android_custom_package=$pkg
android_merged_assets=$basedir/src/main/assets
PROPS
