#!/usr/bin/env bash
# Local check, not part of the build: compiles every source, excluded or not, and writes every error
# to <buildDir>/errors.txt as "path:line: message" (paths under src/main/java or stubs/).
# Kotlin's errors come from the pom; Kotlin files with errors are then left out until the rest of the
# Kotlin compiles, so that javac (over all Java files) sees the Kotlin classes that do compile.
# Usage: build/compile-all.sh [buildDir]   (default /tmp/all-$USER; give each checker its own)
# ROUNDS=1 stops after the first Kotlin run (Kotlin errors only, quick).
set -uo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-/tmp/all-${USER:-root}}
cd "$root"
: > "$out.kt-excl"
: > "$out.kt-err"
for round in $(seq 1 ${ROUNDS:-8}); do
  # compiled app classes of earlier runs would hide errors: keep only the unpacked library classes
  [ -f "$out/generated-sources/r.stamp" ] && find "$out/classes" -name '*.class' -newer "$out/generated-sources/r.stamp" -delete
  mvn -o -B compile -Dexcludes="$out.kt-excl" -DbuildDir="$out" > "$out.mvn.log" 2>&1
  grep -E "^\[ERROR\] $out/src-in/.*\.kt: \(" "$out.mvn.log" \
    | sed -E "s#^\[ERROR\] $out/src-in/([^:]*): \(([0-9]+), [0-9]+\) #\1:\2: #" > "$out.kt-new"
  [ -s "$out.kt-new" ] || break
  [ "$round" = 1 ] || sed -i 's/$/  [after leaving out files with errors]/' "$out.kt-new"
  cat "$out.kt-new" >> "$out.kt-err"
  cut -d: -f1 "$out.kt-new" | sed 's/[$]/?/g' | sort -u >> "$out.kt-excl"
done
mkdir -p "$out"; cp "$out.kt-err" "$out/kotlin-errors.txt"
[ -f "$out/classpath.txt" ] || mvn -o -q dependency:build-classpath -Dmdep.outputFile="$out/classpath.txt" -DbuildDir="$out" > /dev/null
# javac over every Java file, against the Kotlin classes of this run (target/classes holds them)
rm -rf "$out/javac-out" && mkdir -p "$out/javac-out"
find "$root/src/main/java" "$root/stubs" -name '*.java' 2>/dev/null > "$out/java-files.txt"
find "$out/generated-sources/r" "$out/generated-sources/protobuf" "$out/generated-sources/annotations" -name '*.java' 2>/dev/null >> "$out/java-files.txt"
javac -nowarn -proc:none -Xmaxerrs 1000000 -encoding UTF-8 -d "$out/javac-out" \
  -cp "$out/classes:$(cat "$out/classpath.txt")" @"$out/java-files.txt" 2>&1 \
  | grep -E "^($root/src/main/java|$root/stubs)/.*\.java:[0-9]+: error:" \
  | sed -E "s#^$root/(src/main/java|stubs)/##; s#: error:#:#" > "$out/javac-errors.txt"
cat "$out/kotlin-errors.txt" "$out/javac-errors.txt" > "$out/errors.txt"
for f in kotlin-errors javac-errors; do
  echo "$f: $(wc -l < "$out/$f.txt") errors in $(cut -d: -f1 "$out/$f.txt" | sort -u | wc -l) files"
done
echo "Kotlin files left out for the javac check: $(wc -l < "$out.kt-excl")"
echo "all errors: $out/errors.txt"
