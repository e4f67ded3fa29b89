// Stand-in: Room 2.4's marker interface for auto-migration specs, which AppDatabase_Impl (generated
// by Room 2.4) names; the served Room runtime is 2.3.0, which has no auto-migrations.
package androidx.room.migration;

public interface AutoMigrationSpec {
}
