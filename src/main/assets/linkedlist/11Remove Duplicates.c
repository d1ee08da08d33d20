#include <stdio.h>
#include <stdlib.h>

struct node {
    int data;
    struct node *next;
};

void remove_duplicates(struct node *head) {
    while (head != NULL && head->next != NULL) {
        if (head->data == head->next->data) {
            struct node *dup = head->next;
            head->next = dup->next;
            free(dup);
        } else {
            head = head->next;
        }
    }
}

int main(void) {
    int a[] = {1, 1, 2, 3, 3, 3, 4, 5, 5};
    struct node *head = NULL;
    for (int i = 8; i >= 0; i--) {
        struct node *p = malloc(sizeof(struct node));
        p->data = a[i];
        p->next = head;
        head = p;
    }
    remove_duplicates(head);
    for (struct node *p = head; p != NULL; p = p->next)
        printf("%d ", p->data);
    printf("\n");
    return 0;
}
