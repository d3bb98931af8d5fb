#!/usr/bin/env bash
# Build step run by the pom (generate-sources): unpacks the .aar dependencies (classes into the
# classes folder that both compilers see, resources for aapt), then has Debian's aapt make the
# R classes of every package and the resource package that Robolectric loads.
set -euo pipefail
out=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/classes" "$out/test-classes/com/android/tools"

for aar in "$out"/aars/*.aar; do
  dir="$out/aar/$(basename "$aar" .aar)"
  [ -d "$dir" ] && continue
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out/classes" && jar xf "$j")
  done
  rm -rf "$out/classes/META-INF"
  # aapt 1 reads neither <id>, <macro> nor a format on an android: attribute: write them its way
  if [ -d "$dir/res" ]; then
    rm -rf "$dir"/res/*-v3[0-9]* "$dir"/res/*-v3[0-9]-* # past the framework's API 29
    macros=$(cat "$dir"/res/values*/*.xml 2>/dev/null | perl -0ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }')
    find "$dir/res" -name '*.xml' -print0 | MACROS="$macros" xargs -0 perl -0pi -e '
      BEGIN { %m = map { split /\t/ } split /\n/, $ENV{MACROS} }
      s/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
      s/<macro name="[^"]+">[^<]*<\/macro>//g;
      s/\@macro\/([\w.]+)/$m{$1}/g;
      s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g;
      s/<dimen name="([^"]+)">([\d.]+%)<\/dimen>/<item type="dimen" format="fraction" name="$1">$2<\/item>/g;
      s/<attr name="android:lStar"\s*\/>//g;
      s/"\@id\//"\@+id\//g if $ARGV =~ m{/layout};'
  fi
done

# the test libraries' classes (androidx.test), for the tests alone
for aar in "$out"/test-aars/*.aar; do
  [ -f "$out/aars/$(basename "$aar")" ] && continue
  dir="$out/test-aar/$(basename "$aar" .aar)"
  [ -d "$dir" ] && continue
  mkdir -p "$dir" && (cd "$dir" && jar xf "$aar" classes.jar)
  (cd "$out/test-classes" && jar xf "$dir/classes.jar" && rm -rf META-INF)
done

# our R packages, then each library's own package (from its manifest)
packages=com.syvetor.basis:com.syvetor.syhsdk:com.talratra.guang:com.talratra.guang.base
packages=$packages:com.talratra.guang.content:com.talratra.guang.content.base
packages=$packages:com.talratra.guang.adsource.baidusource:com.talratra.guang.adsource.csjsource
packages=$packages:com.talratra.guang.adsource.kuaishousource
res=()
for dir in "$out"/aar/*/; do
  [ -d "$dir/res" ] || continue
  res+=(-S "$dir/res")
  packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
done

stamp="$out/generated-sources/r.stamp"
if [ -f "$stamp" ] && [ -z "$(find "$root/src/main/res" "$root/src/main/AndroidManifest.xml" -newer "$stamp" | head -1)" ]; then
  exit 0
fi
rm -rf "$out/generated-sources/r" && mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$packages"
# android:lStar is past API 29: its index reads the library's own lStar
find "$out/generated-sources/r" -name R.java -print0 | xargs -0 perl -pi -e \
  's/^(\s*public static (final )?int ColorStateListItem_lStar\s*=.*)$/$1\n        public static int ColorStateListItem_android_lStar = ColorStateListItem_lStar;/'
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.syvetor.drama
PROPS
touch "$stamp"
