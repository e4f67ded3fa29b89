#!/bin/bash
# Build step run by Maven (generate-sources): copies src/main/java less build/left-out.txt to
# target/src-built, which the compilers read; puts the classes of every unpacked AAR on the class
# path (target/classes; test-scoped ones in target/test-classes) and runs Debian's aapt over the
# app's and the AARs' resources. aapt writes R for com.lorsania.app and for each library package,
# and the resource apk that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "aapt and android-framework-res are needed: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf $T/src-built && cp -r src/main/java $T/src-built
(cd $T/src-built && { grep -v '^#' ../../build/left-out.txt || true; } | xargs -r rm -f)
TEST_ONLY=" androidx.test.monitor androidx.test.espresso.espresso-idling-resource androidx.navigation.navigation-testing "
mkdir -p $T/aars $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
res=() pkgs=()
for f in $T/aar-files/*.aar; do
  name=$(basename "$f" .aar); d=$T/aars/$name
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    # Debian's aapt (aapt1) reads no <id> tag and no format on a framework attr in a styleable.
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' -e 's#</id>##g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
    # ... and no framework attr newer than Android 10 (core-splashscreen's values-v31).
    rm -rf "$d"/res/values-v31
    # ... and no forward reference to an id without "+".
    find "$d" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  dest=$T/classes; [[ "$TEST_ONLY" == *" $name "* ]] && dest=$T/test-classes
  if [ ! -f "$d/.unpacked" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      # Kotlin module files keep the AAR's name: two AARs can ship one file name (RxBinding 3 and 4).
      unzip -qo "$j" -d "$dest" -x 'META-INF/*.kotlin_module'
      for m in $(unzip -Z1 "$j" 'META-INF/*.kotlin_module' 2>/dev/null); do
        mkdir -p "$dest/META-INF" && unzip -p "$j" "$m" > "$dest/META-INF/$name.${m#META-INF/}"
      done
    done
    touch "$d/.unpacked"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
# Debian's aapt has no "navigation" resource type: the graphs go in as xml, and R.navigation
# (added to R.java below) names the same ids.
rm -rf $T/res && cp -r src/main/res $T/res && rm -rf $T/res/navigation
if [ -d src/main/res/navigation ]; then mkdir -p $T/res/xml && cp src/main/res/navigation/*.xml $T/res/xml/; fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S $T/res "${res[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" -J $T/generated-sources/r --extra-packages "$extra" -F $T/app-res.apk
if [ -d src/main/res/navigation ]; then
  RJ=$T/generated-sources/r/com/lorsania/app/R.java
  nav=$(for f in src/main/res/navigation/*.xml; do n=$(basename "$f" .xml)
    v=$(grep -oE "int $n=0x[0-9a-f]+" <(sed -n '/class xml /,/}/p' $RJ) | head -1 | cut -d= -f2)
    echo "        public static final int $n=$v;"; done)
  python3 - "$RJ" "$nav" <<'PY'
import sys; p, body = sys.argv[1], sys.argv[2]; s = open(p).read()
i = s.rindex('}'); open(p, 'w').write(s[:i] + '    public static final class navigation {\n' + body + '\n    }\n' + s[i:])
PY
fi
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/app-res.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.lorsania.app
PROPS
# The R classes are compiled here once, so that the Kotlin and Java compilers read them as classes.
if [ $T/app-res.apk -nt $T/classes/com/lorsania/app/R.class ] 2>/dev/null || [ ! -f $T/classes/com/lorsania/app/R.class ]; then
  javac -J-Xmx2g -nowarn -encoding UTF-8 -d $T/classes $(find $T/generated-sources/r -name R.java)
fi
