#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources). Lays out what the compilers and aapt read:
#  1. target/src: src/main/java and stubs/java less the files listed in build/not-in-build.txt (symbolic links)
#  2. target/aars/<name>/: each AAR that copy-dependencies put in target/aars, unzipped; its classes in target/classes
#     (test-only AARs, in target/test-aars, go to target/test-classes)
#  3. target/generated-sources/r and target/resources.ap_: R for the project's packages and each AAR's, made by aapt
#     (assets: src/main/assets and target/generated-assets, which holds mdb.sqlite.zip built from src/main/catalog/mdb.sql and the AARs' assets)
set -euo pipefail
cd "$(dirname "$0")/.."
top=$PWD
target=$top/target

# 1. sources in the build
rm -rf "$target/src"
mkdir -p "$target/src"
cp -rs "$top/src/main/java/." "$target/src/"
if [ -d stubs/java ]; then cp -rs "$top/stubs/java/." "$target/src/"; fi
while read -r f; do
  case "$f" in ''|'#'*) continue ;; esac
  rm -f "$target/src/${f#src/main/java/}"
done < build/not-in-build.txt

# 2. AARs
mkdir -p "$target/classes"
res_dirs=()
packages=(org.valnoria.media org.valnoria.mobile org.valnoria.mobile.about org.valnoria.mobile.media
  org.valnoria.mobile.resources org.valnoria.mobile.ui org.valnoria.mochan
  org.solbevan.android.leanbacknavigation org.valnoria.mormonchannel.client.android
  com.devbrackets.android.playlistcore com.devbrackets.android.exomedia)
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -e "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  fi
  name=$(basename "$dir")
  # androidx resources clash with their support-library twins in aapt: only the support ones go to aapt
  skip=0
  while read -r pattern; do
    case "$pattern" in ''|'#'*) continue ;; esac
    case "$name" in $pattern) skip=1 ;; esac
  done < build/aapt-skip.txt
  [ $skip = 1 ] && continue
  [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# test-only AARs (robolectric's androidx.test): their classes go to target/test-classes only
mkdir -p "$target/test-classes"
for aar in "$target"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  [ -e "$target/aars/$(basename "$aar")" ] && continue
  dir=${aar%.aar}
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/test-classes"
  fi
done

# 3. R and the resource table
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
stub_res=()
[ -d stubs/res ] && stub_res=(-S stubs/res)
python3 build/catalog.py src/main/catalog/mdb.sql "$target/generated-assets/mdb.sqlite.zip"
# the AARs' own assets (threetenabp's time-zone data) go with the program's, as Android's build merges them
for dir in "$target"/aars/*/assets; do
  [ -d "$dir" ] && cp -r "$dir/." "$target/generated-assets/"
done
assets=(-A "$target/generated-assets")
[ -d src/main/assets ] && assets+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${stub_res[@]}" "${res_dirs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F "$target/resources.ap_"
