# Makes R with aapt from src/main/res and the res/ of each support-library .aar, whose classes it
# unpacks into target/classes for both compilers and the tests.
set -e
mkdir -p target/generated-sources/r target/res target/classes target/aar
S=""; P=""
[ -d src/main/res ] && S="-S src/main/res"
for a in target/aars/*.aar; do
  [ -f "$a" ] || continue
  n=$(basename "$a" .aar); d=target/aar/$n; mkdir -p "$d"
  (cd "$d" && jar xf "../../aars/$n.aar")
  [ -f "$d/classes.jar" ] && (cd target/classes && jar xf "../aar/$n/classes.jar")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then S="$S -S $d/res"; fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && P="$P:$pkg"
done
aapt package -f -m --auto-add-overlay ${P:+--extra-packages "${P#:}"} -J target/generated-sources/r -M src/main/AndroidManifest.xml $S -I /usr/share/android-framework-res/framework-res.apk -F target/res/resources.ap_
